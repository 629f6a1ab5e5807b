/*
 * Shows the same two-tab saved-status screen as WaSavedActivity, but backed by SavedTabsAdapter,
 * with screenshots blocked and no ads. Because back navigation is routed through
 * OnBackPressedDispatcher, any registered OnBackPressedCallback gets first say before the default
 * handling.
 */
package com.galvatec.newwhatsappstatus21;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.status.gallery.SavedTabsAdapter;

import com.google.android.material.tabs.TabLayout;

public class WbsavedActivity extends AppCompatActivity {

    public TabLayout tabLayout;

    public ViewPager viewPager;
    public static final int requestCode = 0;

    /**
     * The Back key and the back icon both go through getOnBackPressedDispatcher().onBackPressed().
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same savedacitivity layout as WaSavedActivity, so both look up the same view
        // ids.
        setContentView(R.layout.savedacitivity);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        //block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        // Tabs are added before SavedTabsAdapter is built because the adapter takes getTabCount().
        // The Image-then-Video order must match its pages.
        TabLayout.Tab imageTab = tabLayout.newTab();
        imageTab.setText("Image");
        tabLayout.addTab(imageTab);
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText("Video");
        tabLayout.addTab(videoTab);
        // GRAVITY_FILL spreads the two tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // The adapter receives getTabCount(), which is 2 after the two addTab calls.
        final SavedTabsAdapter adapter = new SavedTabsAdapter(WbsavedActivity.this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Pager swipes move the tab selection, and onTabSelected below moves the pager, so the two
        // stay in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index getPosition() doubles as the page index.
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

    }
}
