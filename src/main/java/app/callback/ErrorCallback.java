package app.callback;

/**
 * What a screen does around an ad: onDone when the ad flow starts, onError(backItem, tag) to go on
 * once the ad has closed, failed or was skipped.
 */
public interface ErrorCallback {
    void onError(int backItem, String categoryId);

    void onDone();
}
