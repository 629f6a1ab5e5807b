/* Stand-in for the Audience Network SDK, not rebuilt here: only the member the app calls. */
package com.facebook.ads;

import android.content.Context;

/**
 * Audience Network entry point.
 */
public class AudienceNetworkAds {

    /**
     * Init: completes at once.
     */
    public static void initialize(Context context) {
    }
}
