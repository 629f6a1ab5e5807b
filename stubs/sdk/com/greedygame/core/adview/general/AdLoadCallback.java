/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.adview.general;

import com.greedygame.core.models.general.AdErrors;

/**
 * Listener of a GGAdview load; onAdLoadFailed is called for "no fill".
 */
public interface AdLoadCallback {
    void onAdLoadFailed(AdErrors error);

    void onAdLoaded();

    void onUiiOpened();

    void onUiiClosed();

    void onReadyForRefresh();
}
