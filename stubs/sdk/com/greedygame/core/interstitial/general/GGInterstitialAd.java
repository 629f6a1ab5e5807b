/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.interstitial.general;

import android.content.Context;

import com.greedygame.core.models.general.AdErrors;

/**
 * Interstitial ad; isAdLoaded() is true only after a test sets loaded.
 */
public class GGInterstitialAd {

    /**
     * Set by a test to mark an ad loaded; a load clears it.
     */
    public boolean loaded;

    public GGInterstitialEventsListener listener;

    public GGInterstitialAd(Context context, String unitId) {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    /**
     * Loads an ad: answers "no fill" at once.
     */
    public void loadAd() {
        loaded = false;
        listener.onAdLoadFailed(new AdErrors());
    }

    /**
     * Shows the ad: opened, then closed.
     */
    public void show() {
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
