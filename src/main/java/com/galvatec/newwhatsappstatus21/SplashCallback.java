/*
 * Implements GreedyGameAdsEventsListener and only holds a SplashActivity reference.
 */
package com.galvatec.newwhatsappstatus21;

import com.greedygame.core.interfaces.GreedyGameAdsEventsListener;

public class SplashCallback implements GreedyGameAdsEventsListener {

    public SplashActivity activity;
}
