/*
 * Hosts a two-tab (Image, Video) status browser in which the tab count sizes a MediaTabsAdapter on
 * a ViewPager, and two listeners keep tab and page in step in both directions. On creation it
 * shows the splash screen's interstitial if that ad reports itself loaded, loads a banner and
 * marks the window secure. The back arrow and system back both just finish the activity, while a
 * second button tries to launch the app with package com.whatsapp.
 */
package com.galvatec.newwhatsappstatus21.Whatsapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.status.adapter.MediaTabsAdapter;

import com.google.android.material.tabs.TabLayout;
import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.models.general.AdErrors;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.SplashActivity;

public class WaMainActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backButton,whatsappButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_layout);
        // Interstitial ad prepared by the splash screen
        if (SplashActivity.interstitialAd != null && SplashActivity.interstitialAd.isAdLoaded()) {
            SplashActivity.interstitialAd.show();
        }
        // setStatusBarColor needs API 21, hence the check, and the light-status-bar flag switches
        // the status bar icons to a dark style so they stay readable on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        // FLAG_SECURE makes the system treat the window as secure, which keeps its content out of
        // screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // The tabs must exist before the adapter is built below, because getTabCount() (2 here) is
        // what gets passed to MediaTabsAdapter.
        tabLayout.addTab(tabLayout.newTab().setText("Image"));
        tabLayout.addTab(tabLayout.newTab().setText("Video"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        backButton = findViewById(R.id.back);
        whatsappButton = findViewById(R.id.wintent);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Banner ad; its callbacks are not handled
        GGAdview ggAdview = findViewById(R.id.ggAdView_bannerstatus);
        ggAdview.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoadFailed(AdErrors cause) {}
            @Override
            public void onAdLoaded() { }
            @Override
            public void onUiiOpened() { }
            @Override
            public void onUiiClosed() { }
            @Override
            public void onReadyForRefresh() { }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // getLaunchIntentForPackage returns null when no such package is installed, so
                    // startActivity then throws and the catch shows the install hint.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    startActivity(launchIntent);


                }catch(Exception e){
                   e.printStackTrace();

                    Toast.makeText(WaMainActivity.this, "Please install whatsapp", Toast.LENGTH_SHORT).show();
                }

            }
        });


        final MediaTabsAdapter adapter = new MediaTabsAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping pages selects the matching tab, and the tab listener below does the reverse so
        // that tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position maps one to one onto the pager page index, 0 for Image and 1
                // for Video.
                viewPager.setCurrentItem(tab.getPosition());

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Closes this activity directly instead of running the default back handling.
        finish();
    }


}
