/*
 * Works as the home screen. It shows the app-open ad preloaded by SplashActivity, blocks
 * screenshots, links to MainActivity and the privacy screen, loads a native ad and a banner ad,
 * and asks for storage access. Back does not leave the app; it opens Exitactivity, which leads
 * either back here or on to AppExit.
 */
package com.galvatec.newwhatsappstatus21;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.app_open_ads.general.GGAppOpenAds;
import com.greedygame.core.models.general.AdErrors;

public class StartActivity extends AppCompatActivity {

    public ImageView startButton, privacyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Relies on the load that SplashActivity started about three seconds earlier with
        // GGAppOpenAds.loadAd.
        GGAppOpenAds.show();

        //block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        //white status bar with dark icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        startButton = findViewById(R.id.start);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started on top of this screen without finishing it, so coming
                // back from MainActivity lands here.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent);
            }
        });

        privacyButton = findViewById(R.id.privacy);

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartActivity.this, Privacyactivity.class);
                startActivity(intent);
            }
        });


        // Both ad views take their settings from the layout. Their callbacks are empty, so load
        // results are ignored here.
        GGAdview ggAdViewnative = findViewById(R.id.ggAdView_nativestatus);

        ggAdViewnative.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed(AdErrors ggAdError) {

            }

            @Override
            public void onUiiOpened() {
            }

            @Override
            public void onUiiClosed() {
            }

            @Override
            public void onReadyForRefresh() {
            }
        });


        GGAdview ggAdViewBanner = findViewById(R.id.ggAdView_bannerstatus);
        ggAdViewBanner.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed(AdErrors ggAdError) {

            }

            @Override
            public void onUiiOpened() {
            }

            @Override
            public void onUiiClosed() {
            }

            @Override
            public void onReadyForRefresh() {
            }
        });

        //for permission

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks only when at least one storage permission is missing, and then asks for both
            // together. Request code 0 comes back in the permission-result callback.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Back is intercepted here and super.onBackPressed() is never called, so this activity
        // stays open beneath the confirmation screen.
        Intent intent = new Intent(getApplicationContext(), Exitactivity.class);
        startActivity(intent);
    }
}
