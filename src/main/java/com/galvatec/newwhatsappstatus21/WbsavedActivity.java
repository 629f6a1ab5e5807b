package com.galvatec.newwhatsappstatus21;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.status.gallery.WbTabsAdapter;

import com.google.android.material.tabs.TabLayout;

public class WbsavedActivity extends AppCompatActivity {

    public TabLayout tabLayout;

    public ViewPager viewPager;
    public static final int requestCode = 0;

    /**
     * The Back key and the back icon both go through h.a().
     */
    @Override
    public void onBackPressed() {
        h.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savedacitivity);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        //block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h.a();
            }
        });
        // Tabs are added before WbTabsAdapter is built because the adapter takes getTabCount().
        // The Image-then-Video order must match its pages.
        TabLayout.g_2 imageTab = tabLayout.h();
        imageTab.a("Image");
        tabLayout.a(imageTab, tabLayout.c_4.isEmpty());
        TabLayout.g_2 videoTab = tabLayout.h();
        videoTab.a("Video");
        tabLayout.a(videoTab, tabLayout.c_4.isEmpty());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        final WbTabsAdapter adapter = new WbTabsAdapter(WbsavedActivity.this, m(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Page swipes update the selected tab, and tab selection below moves the pager.
        viewPager.b(new TabLayout.h_2(tabLayout));
        TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {
                // The tab index d doubles as the page index.
                viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {

            }
        };
        if (!tabLayout.G.contains(tabSelectedListener)) {
            tabLayout.G.add(tabSelectedListener);
        }

    }
}
