/*
 * Shows a splash screen for three seconds and then hands off to StartActivity, while the ad SDKs
 * start up. It creates the shared interstitial in the static interstitialAd field, which
 * WaSavedActivity shows later if it has loaded. It also preloads the app-open ad that
 * StartActivity shows in its onCreate.
 */
package com.galvatec.newwhatsappstatus21;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.greedygame.core.app_open_ads.general.AdOrientation;
import com.greedygame.core.app_open_ads.general.AppOpenAdsEventsListener;
import com.greedygame.core.app_open_ads.general.GGAppOpenAds;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static so other activities can reach the same preloaded ad. It stays null until this
     * activity has run in the current process.
     */
    public static GGInterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // The Handler uses the main looper, because onCreate runs on the main thread, and it runs
        // the Runnable there after 3000 ms. finish() keeps the splash off the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);




        // The completion listener is empty, so nothing here waits for Google Mobile Ads to finish
        // starting up.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });




        // The orientation is set before the app-open ad is loaded below.
        GGAppOpenAds.setOrientation(AdOrientation.PORTRAIT);


        //interstitial

        interstitialAd = new GGInterstitialAd(this, "YOUR_INTERSTITIAL_UNIT_ID");


        // The listener is attached before loadAd, so it is in place when the first request reports
        // back.
        interstitialAd.setListener(new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdLoadFailed(AdErrors ggAdError) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Repeats the interstitialAd.loadAd() call that is made right after this listener
                // is set.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdShowFailed() {

            }
        });
        interstitialAd.loadAd();


//app open ad
        GGAppOpenAds.setListener(new AppOpenAdsEventsListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "AppOpenAd loaded");
            }

            @Override
            public void onAdLoadFailed(AdErrors ggAdError) {
            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "AppOpenAd Opened");
            }

            @Override
            public void onAdClosed() {
                Log.d("GGADS", "AppOpenAd closed");
            }

            @Override
            public void onAdShowFailed() { }

        });

        // Only loads the ad. StartActivity's GGAppOpenAds.show() displays it, so this load has to
        // start before that screen opens.
        GGAppOpenAds.loadAd("YOUR_APP_OPEN_UNIT_ID");




    }
}
