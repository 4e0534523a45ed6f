// Stand-in for MoPub's com.mopub.common.logging.MoPubLog: the log level and log(event, args), written to
// android.util.Log unless the level is NONE.
package com.mopub.common.logging;

import android.util.Log;

import java.util.Arrays;

public final class MoPubLog {

    public static LogLevel logLevel = LogLevel.NONE;

    public enum LogLevel { DEBUG, INFO, NONE }

    public enum SdkLogEvent { INIT_FAILED }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void log(SdkLogEvent event, Object... args) {
        if (logLevel != LogLevel.NONE) {
            Log.i("MoPub", event + " " + Arrays.toString(args));
        }
    }
}
