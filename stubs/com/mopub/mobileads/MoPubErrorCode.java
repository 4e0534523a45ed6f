// Stand-in for MoPub's com.mopub.mobileads.MoPubErrorCode.
package com.mopub.mobileads;

/**
 * Only NO_FILL here; the real enum has many more codes.
 */
public enum MoPubErrorCode { NO_FILL }
