/*
 * Runs once per process before any activity, to start push messaging and the ad SDKs that the
 * screens use.
 */
package com.galvatec.newwhatsappstatus21;

import android.app.Application;

import app.status.DefaultInstance;

import com.facebook.ads.AudienceNetworkAds;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.onesignal.OneSignal;

public class Myapp extends Application {


    public static final int defaultValue = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // Verbose logs go to logcat, and the second level, NONE, keeps the SDK from showing log
        // alerts on screen.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.R(DefaultInstance.INSTANCE);



        AppConfig config = new AppConfig.Builder(this)

                .withAppId("YOUR_GREEDYGAME_APP_ID")
                .enableFacebookAds(true)
                .build();
        GreedyGameAds.initWith(config, null);
        AudienceNetworkAds.initialize(this);




    }
}
