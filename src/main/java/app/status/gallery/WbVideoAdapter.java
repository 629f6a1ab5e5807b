/*
 * Lists status videos as thumbnails in a RecyclerView, each row with a save icon. Each bind loads
 * a bitmap frame through Glide and marks the icon saved when a same-named file exists in the
 * download folder. It then attaches a new WbVideoClickListener and SaveVideoListener for that
 * position. Both listeners read the static items field, which each constructor call replaces, so
 * every instance shares the latest list.
 */
package app.status.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvatec.newwhatsappstatus21.R;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings({"ALL", "unchecked"})
public class WbVideoAdapter extends RecyclerView.Adapter
{
    public View rootView;
    public Context context;
    // Static but set per construction; SaveVideoListener and WbVideoClickListener both index into
    // it.
    public static ArrayList<MediaItem> items;

    public WbVideoAdapter(Context context, ArrayList<MediaItem> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with no parent; rootView keeps only the last row created.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.wbvideo_reitem,  null, false);
        return new VideoHolder(this.rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        VideoHolder imageHolder = (VideoHolder) holder;

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this.context).asBitmap();
        // Glide decodes the video path as a bitmap, giving a still frame for the thumbnail.
        requestBuilder.load(items.get(position).path);
        requestBuilder.into(imageHolder.thumbnail);
        imageHolder.thumbnail.setOnClickListener(new WbVideoClickListener(this, position));

        // show the saved icon when a copy already exists in the download folder
        File file = new File(items.get(position).path);
        File sdCard = Environment.getExternalStorageDirectory();
        // The doubled separators around the folder name are collapsed by java.io.File, so this
        // names the same file SaveVideoListener writes, e.g. the folder path plus /clip.mp4.
        String fileT =  sdCard + File.separator+"/WAStatus Downloader21/"+ File.separator+ file.getName();
        File myfile=new File(fileT);
        if(myfile.exists())
        {
            // Both branches set the icon so a recycled holder never keeps the previous row's
            // state.
            imageHolder.saveButton.setImageResource(R.drawable.ic_asaved);
        }else {
            imageHolder.saveButton.setImageResource(R.drawable.ic_asave);
        }
        // The holder is passed in so a tap can switch this row's icon.
        imageHolder.saveButton.setOnClickListener(new SaveVideoListener(this, imageHolder, position));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;

        public ImageView saveButton;


        public VideoHolder(View itemView)
        {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.wbimage);
            this.saveButton=itemView.findViewById(R.id.img_save);

        }
    }
}
