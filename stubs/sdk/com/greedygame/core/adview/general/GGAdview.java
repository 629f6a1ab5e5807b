/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.adview.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.greedygame.core.models.general.AdErrors;

/**
 * Banner/native ad view for layouts; it stays empty.
 */
public class GGAdview extends FrameLayout {

    public GGAdview(Context context) {
        super(context);
    }

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads an ad: answers "no fill" at once.
     */
    public void loadAd(AdLoadCallback listener) {
        listener.onAdLoadFailed(new AdErrors());
    }
}
