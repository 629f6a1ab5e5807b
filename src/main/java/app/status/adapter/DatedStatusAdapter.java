/*
 * Shows saved images in a RecyclerView, grouped under date headers, and picks each row's layout
 * from its getType value. Binding an image row does three things: it loads the thumbnail with
 * Picasso, adds the file's absolute path to the static imageList unless contains already reports
 * an equal MediaItem, and attaches a delete listener and an open listener. The open listener gets
 * the row's index in imageList, not its adapter position, so the viewer opens the shared list at
 * that file. DeleteImageListener edits items and clears imageList, then calls notifyDataSetChanged
 * so rows bind again and refill the list.
 */
package app.status.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.status.gallery.MediaItem;
import app.status.model.DateHeader;
import app.status.model.ListRow;
import app.status.model.MediaEntry;

import com.galvatec.newwhatsappstatus21.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists dated rows for saved images: type 0 rows are DateHeader entries and type 1 rows are
 * MediaEntry images. Other types get no holder in onCreateViewHolder.
 */
public class DatedStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, held by reference. DeleteImageListener removes from and clears this same
     * object.
     */
    public List<ListRow> items;
    public Context context;

    /**
     * Static, so every instance of this adapter shares one list. Entries are added only during
     * binding, so after a clear it holds only the rows bound since then.
     */
    public static List<MediaItem> imageList = new ArrayList<>();

    public DatedStatusAdapter(Context c, List<ListRow> rows) {
        items = rows;
        context = c;
    }

    @Override
    public int getItemViewType(int position) {

        // Each branch returns getType() unchanged: type 0 gives 0, type 1 gives 1, and type 5
        // would give 5.
        int viewType = 0;
        switch (items.get(position).getType()) {
            case 0:
                viewType = 0;
                break;

            case 1:
                viewType = 1;
                break;
            default:
                viewType = items.get(position).getType();
                break;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        View view;

        // Only types 0 and 1 build a holder. Any other type leaves holder null, and null is what
        // gets returned.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.date_row,
                        parent, false);
                holder = new DateViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.wbimage_reitem, parent, false);
                holder = new ImageViewHolder(view);
                break;
            default:
                // an invalid view type has been received

                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below need type 0 rows to be DateHeader instances and type 1 rows to be
        // MediaEntry instances; any other pairing throws ClassCastException.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                DateHeader date = (DateHeader) items.get(position);
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                dateViewHolder.dateText.setText(date.date);
                break;
            case 1:
                MediaEntry entry = (MediaEntry) items.get(position);
                ImageViewHolder mediaViewHolder = (ImageViewHolder) holder;
                String image = entry.path;
                final File file = new File(image);
                // Adds the path once per equal MediaItem, so rebinding a row on scroll does not
                // grow the list.
                if (!imageList.contains(new MediaItem(file.getAbsolutePath()))) {
                    imageList.add(new MediaItem(file.getAbsolutePath()));
                }

                Picasso.get().load(Uri.fromFile(file)).into(mediaViewHolder.thumbnail, null);
                // The delete listener captures the adapter position now, before the loop below
                // reassigns position.
                mediaViewHolder.saveButton.setOnClickListener(new DeleteImageListener(mediaViewHolder, file, position));
                // find this file's index in the shared list opened by the viewer
                for (int k = 0; k < imageList.size(); k++) {
                    if (imageList.get(k).path.equalsIgnoreCase(image)) {

                        // The loop compares entry.path as stored, ignoring case, and the last
                        // match wins. Example: imageList holds a, B, c and the path is "b", so
                        // position becomes 1. With no match, position stays the adapter position.
                        position = k;

                    }
                }

                mediaViewHolder.thumbnail.setOnClickListener(new OpenImageListener(mediaViewHolder, position));

                break;
            default:
                break;
        }
    }



    @Override
    public int getItemCount() {
        // A null items list counts as zero rows, not an exception.
        int size = 0;
        if (items != null) {
            size = items.size();
        }
        return size;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText ;

        public DateViewHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holds the thumbnail and the button that DeleteImageListener handles.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, saveButton;
        // owning adapter, used by the row's click listeners
        public final DatedStatusAdapter adapter = DatedStatusAdapter.this;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.wbimage);
            saveButton = view.findViewById(R.id.img_save);
            // Reads context from the enclosing adapter. The button shows a delete icon here
            // because in this adapter it deletes the file.
            saveButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_adelete));
        }
    }
}
