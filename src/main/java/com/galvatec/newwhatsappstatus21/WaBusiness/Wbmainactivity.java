/*
 * Pairs a TabLayout with a two-page ViewPager and links them both ways: swipes update the selected
 * tab and tab taps move the pager. On creation it shows the interstitial ad held by SplashActivity
 * if one is already loaded. It also switches the system bars to white with dark icons, loads a
 * banner ad, and wires a button that opens another installed app by package name. Both the back
 * arrow and the system back key just finish the activity.
 */
package com.galvatec.newwhatsappstatus21.WaBusiness;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.status.gallery.WbTabsAdapter;

import com.google.android.material.tabs.TabLayout;
import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.models.general.AdErrors;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.SplashActivity;

/**
 * Screen with Image and Video tabs, each page backed by WbTabsAdapter.
 */
public class Wbmainactivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView  backButton;
    public ImageView waBusinessButton;

    /**
     * Suppresses the lint check for passing a color resource id where a color value is expected.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wbmainactivity);

        // Both checks guard the shared static ad, which is null when none was created and may not
        // be loaded yet; in either case the screen opens with no ad.
        if (SplashActivity.interstitialAd != null) {
            if (SplashActivity.interstitialAd.isAdLoaded()) {
                SplashActivity.interstitialAd.show();

            }
        }

        //CHANGE YOUR STATUS NAVIGATION BAR COLOR
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // The light-bar flags turn the icons dark so they stay visible on the white bars set
            // next. The status flag acts only from API 23 and the navigation flag only from API
            // 26.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        }
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        backButton=findViewById(R.id.back);
        waBusinessButton=findViewById(R.id.wbicon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GGAdview ggAdViewBannerHome = findViewById(R.id.ggAdView_bannerstatus);
        // Every callback is empty, so load results, failures and refresh signals are all ignored
        // here.
        ggAdViewBannerHome.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoadFailed(AdErrors ggBannerAdError) {

            }

            @Override
            public void onAdLoaded() {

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
        waBusinessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // getLaunchIntentForPackage looks up the app's launcher entry; any exception
                    // while resolving or starting it is caught and answered with the install
                    // prompt.
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Wbmainactivity.this,"Please install whatsapp business",Toast.LENGTH_SHORT).show();
                }
            }
        });
        TabLayout.Tab imageTab = tabLayout.newTab();
        imageTab.setText("Image");
        tabLayout.addTab(imageTab);
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText("Video");
        tabLayout.addTab(videoTab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Both tabs are added first, so getTabCount returns 2 here and the adapter is built for
        // two pages.
        final WbTabsAdapter adapter = new WbTabsAdapter(this,

                getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Pager swipes move the selected tab indicator.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override

            public void onTabUnselected(TabLayout.Tab tab) {}



            @Override

            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override

            public void onTabSelected(TabLayout.Tab tab) {

                // A tap on a tab moves the pager to the same index, the reverse of the page
                // listener above.
                viewPager.setCurrentItem(tab.getPosition());

            }

        };
        // register the tab selection listener only once
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }
    @Override
    public void onBackPressed() {

        // Closes the screen directly, without passing the press to the dispatcher.
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
