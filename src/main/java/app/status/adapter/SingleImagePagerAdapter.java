/*
 * Shows media items one per page as plain images. Each page is a new ImageView that Glide fills
 * from the item's absolute path; it is added to the container and returned as the page key. That
 * lets isViewFromObject compare by identity and destroyItem remove the view directly. When a
 * page's path contains one of several video extension substrings, the adapter also makes the
 * activity's static play button visible.
 */
package app.status.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.status.gallery.MediaItem;

import com.bumptech.glide.Glide;
import com.galvatec.newwhatsappstatus21.Whatsapp.WaSinglesaveimage;

import java.util.ArrayList;

public class SingleImagePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<MediaItem> items;

    /**
     * Saving and restoring state do nothing here, so the pager keeps no adapter state across
     * recreation.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public SingleImagePagerAdapter(Context context, ArrayList<MediaItem> mediaItems, WaSinglesaveimage activity) {
        this.context = context;
        this.items = mediaItems;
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
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(items.get(position).getAbsolutePath()).into(imageView);

        container.addView(imageView, 0);

        String downloadURL = items.get(position).getAbsolutePath();

        if (downloadURL.contains(".mp4") || downloadURL.contains(".3gp") || downloadURL.contains("ogg") || downloadURL.contains("flv") || downloadURL.contains("wmv") || downloadURL.contains("webm") || downloadURL.contains("vob") || downloadURL.contains("ogv")) {
            WaSinglesaveimage.playButton.setVisibility(View.VISIBLE);
        }

        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes each notifyDataSetChanged destroy and rebuild every page instead of
        // keeping existing ones.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
