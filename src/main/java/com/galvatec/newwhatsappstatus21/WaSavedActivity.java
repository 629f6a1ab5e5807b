package com.galvatec.newwhatsappstatus21;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.status.adapter.SavedPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;

public class WaSavedActivity extends AppCompatActivity {

    public TabLayout tabLayout;

    public ViewPager viewPager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savedacitivity);

        // The interstitial is touched only after SplashActivity has created it and its a() returns
        // true. Otherwise this screen opens without it.
        GGInterstitialAd interstitialAd = SplashActivity.interstitialAd;
        if (interstitialAd != null) {
            if (interstitialAd.a()) {
                SplashActivity.interstitialAd.e.d();
            }
        }


        // white status and navigation bars with dark icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            getWindow().setStatusBarColor(b.j.c.a_2.b(this, R.color.white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        }


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tabs must be added before the adapter below is built, since the adapter takes
        // getTabCount() (2). Their order, Image then Video, must match the adapter's pages.
        TabLayout.g_2 imageTab = tabLayout.h();
        imageTab.a("Image");
        // The second argument reads c_4.isEmpty() before each add, so it can differ between the
        // two tabs.
        tabLayout.a(imageTab, tabLayout.c_4.isEmpty());
        TabLayout.g_2 videoTab = tabLayout.h();
        videoTab.a("Video");
        tabLayout.a(videoTab, tabLayout.c_4.isEmpty());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        final SavedPagerAdapter adapter = new SavedPagerAdapter(WaSavedActivity.this, m(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping pages updates the selected tab. The listener below does the reverse.
        viewPager.b(new TabLayout.h_2(tabLayout));
        TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {
                // The tab's index d is used directly as the page number, so tab and page order
                // must stay aligned.
                viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {

            }
        };
        // Prevents the same listener instance from being registered twice.
        if (!tabLayout.G.contains(tabSelectedListener)) {
            tabLayout.G.add(tabSelectedListener);
        }

        GGAdview ggAdViewBanner = findViewById(R.id.ggAdView_bannerstatus);
        ggAdViewBanner.l(new c.e.b.g.b.c_2() {
            @Override
            public void b() {
            }

            @Override
            public void a(c.e.b.l.a.a_2 ggAdError) {

            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
            }

            @Override
            public void f() {
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Closes only this screen and returns to whatever started it.
        finish();
    }
}
