package app.status.gallery;

import android.content.Context;

import app.status.fragments.SavedImagesFragment;
import app.status.fragments.SavedVideosFragment;
import b.n.b.b0;
import b.n.b.g0;
import b.n.b.m;

@SuppressWarnings({"ALL", "unchecked"})
public class WbTabsAdapter extends g0
{
    public int tabCount;

    public WbTabsAdapter(Context context, b0 fm, int tabCount)
    {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public int c() {
        return tabCount;
    }

    @Override
    public m l(int position) {

        // Position 0 gives SavedImagesFragment and 1 gives SavedVideosFragment. Any other position
        // returns null, so only a tabCount of 2 or less gets a fragment for every tab.
        switch (position) {
            case 0:

                return new SavedImagesFragment();
            case 1:
                return new SavedVideosFragment();
            default:
                return null;
        }
    }
}
