/* Stand-in for the push SDK, not rebuilt here: only the members the app calls. */
package c.h;

import android.content.Context;

import sdk.SdkClient;

/**
 * Push SDK entry point; every call completes at once and does nothing.
 */
public class o3 {

    /**
     * Log levels.
     */
    public enum r {
        NONE, VERBOSE
    }

    public static void Q(r logLevel, r visualLevel) {
    }

    public static void z(Context context) {
    }

    public static void O(String appId) {
    }

    public static void R(SdkClient.Listener listener) {
    }
}
