/*
 * Supplies ViewPager pages, one ImageView per MediaItem, with each image loaded by Glide from its
 * path. If a page's path contains one of several video extension substrings, it shows the static
 * play button on Warecentsimage. Returning POSITION_NONE makes every page rebuild when the data
 * changes. Page state is not saved.
 */
package app.status.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.galvatec.newwhatsappstatus21.Whatsapp.Warecentsimage;

import app.status.gallery.MediaItem;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<MediaItem> images;


    /**
     * Only the context and the list are stored; the third argument is not kept.
     */
    public ImagePagerAdapter(Context cx, ArrayList<MediaItem> images_of_status, Warecentsimage warecentsimage) {
        context = cx;
        images = images_of_status;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView;
        imageView = new ImageView(context);
        Glide.with(context).load(images.get(position).path).into(imageView);
        // Added at index 0. isViewFromObject matches pages by identity, not by order.
        container.addView(imageView, 0);

        String path = images.get(position).path;

        // These are substring checks anywhere in the path. The first two include the dot and the
        // rest do not, so "/a/webm_x" also matches.
        if (path.contains(".mp4") || path.contains(".3gp") || path.contains("ogg") ||
                path.contains("flv") || path.contains("wmv") || path.contains("webm")|| path.contains("vob") || path.contains("ogv")) {
            // This method only ever makes the shared button visible. Nothing here hides it again.
            Warecentsimage.playButton.setVisibility(View.VISIBLE);
        }

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Same instance only. The object is always the ImageView built in instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added for this page.
        container.removeView((ImageView) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
