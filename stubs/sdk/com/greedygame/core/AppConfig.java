/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core;

import android.content.Context;

/**
 * Ad SDK settings; the stand-in keeps none of them.
 */
public class AppConfig {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder withAppId(String appId) {
            return this;
        }

        public Builder enableFacebookAds(boolean enable) {
            return this;
        }

        public AppConfig build() {
            return new AppConfig();
        }
    }
}
