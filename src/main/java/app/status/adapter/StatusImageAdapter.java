/*
 * Lists status images from a static MediaItem list in a RecyclerView, with Glide loading each
 * thumbnail as a bitmap. Each bind marks the save button as saved or not, by checking whether a
 * same-named file exists in the download folder. The thumbnail click goes to
 * OpenStatusImageListener, which reads the same static list by adapter position. The save button
 * goes to SaveStatusListener with the row's path.
 */
package app.status.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.status.gallery.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvatec.newwhatsappstatus21.R;

import java.io.File;
import java.util.ArrayList;

public class StatusImageAdapter extends RecyclerView.Adapter {

    /**
     * Keeps only the most recently inflated row view.
     */
    public View view;
    public Context context;
    /**
     * It must be set by the constructor before getItemCount is called, or the count throws.
     */
    public static ArrayList<MediaItem> statusItems;

    public StatusImageAdapter(Context cx, ArrayList<MediaItem> items) {
        context = cx;
        // Replaces the static list for every instance, so the most recently constructed adapter
        // decides what all of them show.
        statusItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row's root layout parameters from the XML are not applied
        // against the RecyclerView.
        view = LayoutInflater.from(context).inflate(R.layout.wbimage_reitem, null, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final StatusViewHolder detailsHolder = (StatusViewHolder) holder;
        String path = statusItems.get(position).path;
        System.out.println("Status list in adapter" + path);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(statusItems.get(position).path);
        requestBuilder.into(detailsHolder.thumbnail);
        // The adapter position is passed directly, because it indexes statusItems, the list the
        // listener sends.
        detailsHolder.thumbnail.setOnClickListener(new OpenStatusImageListener(this, position));

        final File file = new File(path);

        // Doubled separators such as "//" still resolve to the same file, so the check is true
        // when the folder holds a file with this name.
        File savedFile = new File(Environment.getExternalStorageDirectory() + File.separator + "/WAStatus Downloader21/"
                + File.separator + file.getName());
        if (savedFile.exists()) {

          detailsHolder.saveButton.setImageResource(R.drawable.ic_asaved);
        } else {
            detailsHolder.saveButton.setImageResource(R.drawable.ic_asave);
        }
        // The listener keeps this holder so it can update the icon after a save or a failure.
        detailsHolder.saveButton.setOnClickListener(new SaveStatusListener(this,detailsHolder, path));
    }

    @Override
    public int getItemCount() {
        return statusItems.size();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, saveButton;

        public StatusViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.wbimage);
            saveButton = view.findViewById(R.id.img_save);
        }
    }
}
