/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.app_open_ads.general;

/**
 * App-open ad orientation.
 */
public enum AdOrientation {
    PORTRAIT
}
