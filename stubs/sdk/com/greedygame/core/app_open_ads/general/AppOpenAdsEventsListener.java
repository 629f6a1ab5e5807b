/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.app_open_ads.general;

import com.greedygame.core.models.general.AdErrors;

/**
 * App-open ad listener; onAdShowFailed is not called here.
 */
public interface AppOpenAdsEventsListener {
    void onAdLoaded();

    void onAdLoadFailed(AdErrors error);

    void onAdOpened();

    void onAdClosed();

    void onAdShowFailed();
}
