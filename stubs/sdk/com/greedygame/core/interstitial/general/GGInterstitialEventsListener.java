/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.interstitial.general;

import com.greedygame.core.models.general.AdErrors;

/**
 * Interstitial listener; onAdShowFailed is not called here.
 */
public interface GGInterstitialEventsListener {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors error);

    void onAdOpened();

    void onAdClosed();

    void onAdShowFailed();
}
