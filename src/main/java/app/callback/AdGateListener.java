/*
 * ConsentManager calls onAdGate only after storing a successfully updated consent status.
 */
package app.callback;

/**
 * Called back once the user's consent is known, so the caller can go on to its ads.
 */
public interface AdGateListener {
    void onAdGate();
}
