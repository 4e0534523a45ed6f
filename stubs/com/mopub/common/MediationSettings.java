// Stand-in for MoPub's com.mopub.common.MediationSettings (a network's mediation settings).
package com.mopub.common;

public interface MediationSettings {
}
