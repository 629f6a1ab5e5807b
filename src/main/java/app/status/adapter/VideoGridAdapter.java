/*
 * Binds a grid of video thumbnails, where each row has a thumbnail and a save button. Glide
 * decodes a bitmap from the item's file path into the thumbnail. The save icon shows the saved
 * state when a file with the same name already exists in the download folder on external storage.
 * Clicks go to listener objects that receive this adapter and the row position. The item list is a
 * static field, so each new adapter replaces the list seen by every instance.
 */
package app.status.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.status.gallery.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvatec.newwhatsappstatus21.R;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("RestrictedApi")
public class VideoGridAdapter extends RecyclerView.Adapter {

    public static ArrayList<MediaItem> items;
    public Context context;
    public View rowView;

    public VideoGridAdapter(Context context, ArrayList<MediaItem> mediaItems) {
        this.context = context;
        items = mediaItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against the RecyclerView.
        rowView = LayoutInflater.from(context).inflate(R.layout.wbvideo_reitem,  null, false);
        return new VideoViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(items.get(position).getAbsolutePath());
        requestBuilder.into(((VideoViewHolder)holder).thumbnail);
        ((VideoViewHolder)holder).thumbnail.setOnClickListener(new OpenRecentListener(this, position));
        File file = new File(items.get(position).getAbsolutePath());
        // The saved check compares file names only. For example, a status named abc.mp4 gets the
        // saved icon whenever the download folder holds any file named abc.mp4.
        if (new File(Environment.getExternalStorageDirectory() + File.separator + "/WAStatus Downloader21/" + File.separator + file.getName()).exists()) {
            ((VideoViewHolder) holder).saveButton.setImageResource(R.drawable.ic_asaved);
        } else {
            ((VideoViewHolder) holder).saveButton.setImageResource(R.drawable.ic_asave);
        }
        ((VideoViewHolder) holder).saveButton.setOnClickListener(new SaveRecentListener(this, videoHolder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView saveButton;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.wbimage);
            saveButton = view.findViewById(R.id.img_save);
        }
    }
}
