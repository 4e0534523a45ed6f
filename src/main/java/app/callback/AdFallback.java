package app.callback;

/**
 * A screen's second ad handler, handed to AdManager.
 */
public interface AdFallback {
}
