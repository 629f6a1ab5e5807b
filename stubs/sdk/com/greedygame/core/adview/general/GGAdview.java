/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.adview.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.g.b.c_2;
import c.e.b.l.a.a_2;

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
    public void l(c_2 listener) {
        listener.a(new a_2());
    }
}
