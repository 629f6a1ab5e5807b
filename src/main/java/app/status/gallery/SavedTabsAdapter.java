/*
 * Maps tab positions to new fragments for the saved-media pager, with saved images at 0 and saved
 * videos at 1. FragmentPagerAdapter calls getItem only for a position it has no fragment for yet,
 * and tabCount sets how many positions it asks for.
 */
package app.status.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.fragments.SavedImagesFragment;
import app.status.fragments.SavedVideosFragment;

@SuppressWarnings({"ALL", "unchecked"})
public class SavedTabsAdapter extends FragmentPagerAdapter
{
    public int tabCount;

    public SavedTabsAdapter(Context context, FragmentManager fm, int tabCount)
    {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:

                return new SavedImagesFragment();
            case 1:
                return new SavedVideosFragment();
            default:
                // Any position other than 0 or 1 gets null, so tabCount must not exceed 2.
                return null;
        }
    }
}
