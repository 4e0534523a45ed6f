/*
 * Each screen implements this once; the interstitial listeners call onContinue with the position
 * and tag they were given.
 */
package app.callback;

/**
 * What a screen does around an ad: onDone when the ad flow starts, onContinue(position, tag) to
 * go on once the ad has closed, failed or was skipped.
 */
public interface AdFlowCallback {
    void onContinue(int position, String tag);

    void onDone();
}
