/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.interfaces;

/**
 * Ad SDK init listener; it has no methods.
 */
public interface GreedyGameAdsEventsListener {
}
