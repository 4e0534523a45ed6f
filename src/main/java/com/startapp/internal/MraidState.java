/*
 * Five container states; ordinal() follows declaration order, starting at LOADING.
 */
package com.startapp.internal;

/**
 * The MRAID ad container states; sent to the ad in lower case.
 */
public enum MraidState {
    LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN
}
