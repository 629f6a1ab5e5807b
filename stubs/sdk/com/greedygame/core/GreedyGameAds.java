/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core;

import com.greedygame.core.interfaces.GreedyGameAdsEventsListener;

/**
 * Ad SDK entry point.
 */
public class GreedyGameAds {

    /**
     * Init: completes at once; the listener type has no call to tell it.
     */
    public static void initWith(AppConfig config, GreedyGameAdsEventsListener listener) {
    }
}
