/*
 * Shows saved images as thumbnails in a RecyclerView, loading each file path as a bitmap through
 * Glide. Tapping a thumbnail goes through SavedImageClickListener, which opens the single-image
 * screen. That listener reads the list from the static items field, which the constructor sets, so
 * every instance and every click shares the list of the most recently built adapter.
 */
package app.status.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvatec.newwhatsappstatus21.R;

import java.util.ArrayList;

@SuppressWarnings({"ALL", "unchecked"})
public class SavedImageAdapter extends RecyclerView.Adapter
{
    public View rootView;
    public Context context;
    // Static but assigned in the constructor, so building a new adapter replaces the list that all
    // instances and SavedImageClickListener see.
    public static ArrayList<MediaItem> items;

    public SavedImageAdapter(Context context, ArrayList<MediaItem> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with no parent; rootView keeps only the most recently created row.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.wbimage_reitem,  null, false);
        return new ImageHolder(this.rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ImageHolder imageHolder = (ImageHolder) holder;

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
        requestBuilder.load(items.get(position).path);
        // Glide loads the file asynchronously into the recycled ImageView.
        requestBuilder.into(((ImageView) imageHolder.thumbnail));
        // A new listener is attached on every bind so that it carries the current position.
        imageHolder.thumbnail.setOnClickListener(new SavedImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;

        public ImageHolder(View itemView)
        {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.wbimage);
        }
    }
}
