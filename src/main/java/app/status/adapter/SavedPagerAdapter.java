/*
 * Supplies a two-page pager: position 0 creates a new saved-images fragment and position 1 a new
 * saved-videos fragment. The page count comes from the constructor argument, not from the switch,
 * so the caller must pass a count the switch can answer.
 */
package app.status.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.fragment.SavedImageFragment;
import app.status.fragment.SavedVideoFragment;

public class SavedPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public SavedPagerAdapter(Context context, FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        pageCount = count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SavedImageFragment();
            case 1:
                return new SavedVideoFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
