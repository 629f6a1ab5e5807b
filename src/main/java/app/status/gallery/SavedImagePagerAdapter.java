/*
 * Supplies one full-size ImageView per saved item to a ViewPager, loading each file through Glide.
 * When a page's path looks like a video, it shows the play button on the SavedSingleimage screen
 * through that class's static field. Each page's view is also its key object. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt on notifyDataSetChanged. No pager
 * state is saved or restored.
 */
package app.status.gallery;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galvatec.newwhatsappstatus21.WaBusiness.SavedSingleimage;

import java.util.ArrayList;

@SuppressWarnings({"ALL", "unchecked"})
public class SavedImagePagerAdapter extends PagerAdapter
{
    public Context context;
    public ArrayList<MediaItem> items;

    // The singleImage argument is not stored; the play button is reached through the static field
    // instead.
    public SavedImagePagerAdapter(Context context, ArrayList<MediaItem> items, SavedSingleimage singleImage) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // A new ImageView is made for each position and added at index 0. The same object is
        // returned, so isViewFromObject and destroyItem match and remove it by identity.
        ImageView imageView = new ImageView(this.context);
        Glide.with(context).load(items.get(position).path).into(imageView);
        container.addView(imageView, 0);
        String path = items.get(position).path;
        // Only .mp4 and .3gp include the dot. The other names match as bare substrings anywhere in
        // the path, so a folder named blogger matches ogg. Nothing here sets the button back to
        // hidden, so once shown it stays visible.
        if (path.contains(".mp4") ||path.contains(".3gp") || path.contains("ogg") || path.contains("flv") || path.contains("wmv") || path.contains("webm") || path.contains("vob") || path.contains("ogv")){
            SavedSingleimage.playButton.setVisibility(View.VISIBLE);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader){}

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page whenever the data set
        // changes.
        return POSITION_NONE;
    }
}
