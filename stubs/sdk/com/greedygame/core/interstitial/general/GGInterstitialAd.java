/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.interstitial.general;

import android.content.Context;

import c.e.b.l.a.a_2;

/**
 * Interstitial ad; a() is true only after a test sets e.loaded.
 */
public class GGInterstitialAd {

    public Loader e = new Loader();

    public GGInterstitialAd(Context context, String unitId) {
    }

    /**
     * Whether an ad is loaded.
     */
    public boolean a() {
        return e.loaded;
    }

    public static class Loader {

        /**
         * Set by a test to mark an ad loaded; a load clears it.
         */
        public boolean loaded;

        public c.e.b.j.a.a_2 listener;

        public void C(c.e.b.j.a.a_2 listener) {
            this.listener = listener;
        }

        /**
         * Loads an ad: answers "no fill" at once.
         */
        public void c() {
            loaded = false;
            listener.a(new a_2());
        }

        /**
         * Shows the ad: opened, then closed.
         */
        public void d() {
            listener.g();
            listener.e();
        }
    }
}
