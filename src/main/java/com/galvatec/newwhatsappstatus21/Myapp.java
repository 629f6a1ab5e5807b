package com.galvatec.newwhatsappstatus21;

import android.app.Application;

import app.status.DefaultInstance;
import c.h.o3;

import com.facebook.ads.AudienceNetworkAds;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;

public class Myapp extends Application {


    public static final int defaultValue = 0;

    /**
     * Runs once per process before any activity starts, so all SDK setup here is finished before
     * the first screen.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        o3.Q(o3.r.VERBOSE, o3.r.NONE);
        o3.z(this);
        o3.O("YOUR_ONESIGNAL_APP_ID");
        o3.R(DefaultInstance.INSTANCE);



        AppConfig config = new AppConfig.Builder(this)

                .withAppId("YOUR_GREEDYGAME_APP_ID")
                .enableFacebookAds(true)
                .build();
        GreedyGameAds.b(config, null);
        // Called after the ad config is built and passed on.
        AudienceNetworkAds.initialize(this);




    }
}
