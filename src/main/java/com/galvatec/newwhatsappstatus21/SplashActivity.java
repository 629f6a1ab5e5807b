package com.galvatec.newwhatsappstatus21;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.d.a.o;
import c.e.b.h.a.i_2;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static so other screens, such as WaSavedActivity, can reuse this interstitial. It stays null
     * until this onCreate has run.
     */
    public static GGInterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // After 3000 ms StartActivity opens and the splash finishes, so Back does not return here.
        // The Handler posts to the main thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);




        o.a(this, new c.d.b.d.a.y.c_2() {
            @Override
            public void a(c.d.b.d.a.y.b_2 initializationStatus) {
            }
        });




        c.e.b.h.b.a_2 appOpenOrientation = c.e.b.h.b.a_2.PORTRAIT;

        i_2 adManager = c.e.b.h.b.c_2.a;
        Intrinsics.checkNotNullParameter(appOpenOrientation, "value");
        adManager.d(appOpenOrientation);


        //interstitial

        interstitialAd = new GGInterstitialAd(this, "YOUR_INTERSTITIAL_UNIT_ID");


        interstitialAd.e.C(new c.e.b.j.a.a_2() {
            @Override
            public void b() {

            }

            @Override
            public void a(c.e.b.l.a.a_2 ggAdError) {

            }

            @Override
            public void g() {

            }

            @Override
            public void e() {
                // Repeats the interstitialAd.e.c() call that is made right after this listener is
                // set.
                interstitialAd.e.c();
            }

            @Override
            public void h() {

            }
        });
        // The listener is attached first so its callbacks are in place before this call.
        interstitialAd.e.c();


//app open ad
        adManager.c(new c.e.b.h.b.b_2() {
            @Override
            public void b() {
                Log.d("GGADS", "AppOpenAd loaded");
            }

            @Override
            public void a(c.e.b.l.a.a_2 ggAdError) {
            }

            @Override
            public void g() {
                Log.d("GGADS", "AppOpenAd Opened");
            }

            @Override
            public void e() {
                Log.d("GGADS", "AppOpenAd closed");
            }

            @Override
            public void h() { }

        });

        // The same unit id is checked here and then passed to adManager.a().
        Intrinsics.checkNotNullParameter("YOUR_APP_OPEN_UNIT_ID", "unitId");
        adManager.a("YOUR_APP_OPEN_UNIT_ID");




    }
}
