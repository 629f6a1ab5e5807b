package app.status.gallery;

import android.content.Context;

import app.status.fragments.WhatsAppBusinessImagesFragment;
import app.status.fragments.WhatsAppBusinessVideosFragment;
import b.n.b.b0;
import b.n.b.g0;
import b.n.b.m;

@SuppressWarnings({"ALL", "unchecked"})
public class SavedTabsAdapter extends g0
{
    public int tabCount;

    public SavedTabsAdapter(Context context, b0 fm, int tabCount)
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

        // Despite the class name, this returns the business fragments: images at 0 and videos at
        // 1. Any other position returns null, so tabCount should stay at 2 or less.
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
