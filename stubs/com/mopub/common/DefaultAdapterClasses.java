// Stand-in for MoPub's com.mopub.common.DefaultAdapterClasses: the mediation adapters built in (none here).
package com.mopub.common;

import java.util.HashSet;
import java.util.Set;

public final class DefaultAdapterClasses {

    public static Set<String> getClassNamesSet() {
        return new HashSet<>();
    }
}
