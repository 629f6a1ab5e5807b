/* Stand-in for the push SDK (OneSignal), not rebuilt here: only the members the app calls. */
package com.onesignal;

import android.content.Context;

/**
 * Push SDK entry point; every call completes at once and does nothing.
 */
public class OneSignal {

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    /**
     * Handler the app hands to R(). Nothing in the app's code tells which of the SDK's handler
     * setters R() stands for, so R() keeps the name it came with and this type has no methods.
     */
    public interface Listener {
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void R(Listener listener) {
    }
}
