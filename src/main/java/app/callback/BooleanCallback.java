/*
 * ListFetchTask calls onDone on the UI thread before its request and onResult after it.
 */
package app.callback;

/**
 * A task's callback: onDone when it starts, onResult with its outcome.
 */
public interface BooleanCallback {
    void onResult(Boolean success);

    void onDone();
}
