/*
 * Lists saved statuses in two swipeable tabs, Image and Video, backed by SavedPagerAdapter. When
 * the screen opens it shows the interstitial preloaded in SplashActivity if one is ready, and it
 * loads a banner ad. Tabs and pages stay in step both ways: a swipe moves the tab indicator and a
 * tab tap moves the pager. Unlike WbsavedActivity, it does not block screenshots.
 */
package com.galvatec.newwhatsappstatus21;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.status.adapter.SavedPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.models.general.AdErrors;

public class WaSavedActivity extends AppCompatActivity {

    public TabLayout tabLayout;

    public ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savedacitivity);

        // The field is null when the splash has not run in this process, and isAdLoaded stops a
        // show before loading has finished. The listener set in SplashActivity reloads the ad
        // after it closes.
        GGInterstitialAd interstitialAd = SplashActivity.interstitialAd;
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                SplashActivity.interstitialAd.show();
            }
        }


        // white status and navigation bars with dark icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Dark icons on both bars keep them readable against the white colours set below.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        }


        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The tabs must exist before the adapter is built, because the adapter receives
        // getTabCount(), which is 2 here.
        TabLayout.Tab imageTab = tabLayout.newTab();
        imageTab.setText("Image");
        tabLayout.addTab(imageTab);
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText("Video");
        tabLayout.addTab(videoTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        final SavedPagerAdapter adapter = new SavedPagerAdapter(WaSavedActivity.this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes on the pager update the selected tab, and the listener below handles the other
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's index getPosition() is used directly as the page number, so tab and
                // page order must stay aligned.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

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


    }

    /**
     * Both Back and the back icon just finish this activity, which returns to the screen that
     * started it.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
