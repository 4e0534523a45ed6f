// Stand-in for MoPub's com.mopub.common.SdkConfiguration: what initializeSdk is given.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.Map;
import java.util.Set;

public final class SdkConfiguration {

    /**
     * Every argument is dropped here, while the real configuration keeps them for initializeSdk.
     */
    public SdkConfiguration(String adUnitId, Set<String> adapterClasses, MediationSettings[] mediationSettings,
                            MoPubLog.LogLevel logLevel, Map<String, Map<String, String>> networkConfigurations,
                            Map<String, Map<String, String>> requestOptions, boolean legitimateInterestAllowed,
                            Object additionalNetworks) {
    }
}
