/*
 * Maps tab positions to new business-status fragments for a pager, with tabCount setting how many
 * pages the pager asks for. FragmentPagerAdapter calls getItem only for a position it has no
 * fragment for yet and keeps the fragment it gets back, so each one is built once while the pager
 * holds it.
 */
package app.status.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.status.fragments.WhatsAppBusinessImagesFragment;
import app.status.fragments.WhatsAppBusinessVideosFragment;

@SuppressWarnings({"ALL", "unchecked"})
public class WbTabsAdapter extends FragmentPagerAdapter
{
    public int tabCount;

    // context is not stored; only the fragment manager and tab count are used.
    public WbTabsAdapter(Context context, FragmentManager fm, int tabCount)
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

        // The business fragments: images at 0 and videos at 1. Any other position returns null,
        // so tabCount should stay at 2 or less.
        switch (position) {
            case 0:
                return new WhatsAppBusinessImagesFragment();
            case 1:
                return new WhatsAppBusinessVideosFragment();
            default:
                return null;
        }
    }
}
