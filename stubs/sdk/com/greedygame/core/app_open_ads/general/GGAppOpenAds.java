/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.app_open_ads.general;

import com.greedygame.core.models.general.AdErrors;

/**
 * App-open ads; show() shows only after a test sets loaded.
 */
public class GGAppOpenAds {

    /**
     * Set by a test to mark an ad loaded; a load clears it.
     */
    public static boolean loaded;

    public static AppOpenAdsEventsListener listener;

    public static void setOrientation(AdOrientation orientation) {
    }

    public static void setListener(AppOpenAdsEventsListener listener) {
        GGAppOpenAds.listener = listener;
    }

    /**
     * Loads an ad: answers "no fill" at once.
     */
    public static void loadAd(String unitId) {
        loaded = false;
        listener.onAdLoadFailed(new AdErrors());
    }

    /**
     * Shows a loaded ad: opened, then closed; does nothing otherwise.
     */
    public static void show() {
        if (loaded) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
