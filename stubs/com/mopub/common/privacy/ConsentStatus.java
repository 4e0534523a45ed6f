// Stand-in for MoPub's com.mopub.common.privacy.ConsentStatus.
package com.mopub.common.privacy;

/**
 * Only three values here; the real enum also has DNT and POTENTIAL_WHITELIST, among others.
 */
public enum ConsentStatus { EXPLICIT_YES, EXPLICIT_NO, UNKNOWN }
