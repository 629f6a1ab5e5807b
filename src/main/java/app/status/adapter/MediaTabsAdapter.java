package app.status.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.fragment.StatusImageFragment;
import app.status.fragment.StatusVideoFragment;

/**
 * Tab pager with images at tab 0 and videos at tab 1. Each call builds a fresh fragment.
 */
public class MediaTabsAdapter extends FragmentPagerAdapter {

    public int count;

    //Constructor to the class
    public MediaTabsAdapter(Context context, FragmentManager fm, int TabCount) {
        super(fm);
        //Initializing tab count
        count = TabCount;


    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        //Returning the current tabs
        switch (position) {
            case 0:
                return new StatusImageFragment();
            case 1:
                return new StatusVideoFragment();

            default:
                // Any position past 1 gets no fragment, so the tab count given should be at most
                // 2.
                return null;
        }
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        return count;
    }
}
