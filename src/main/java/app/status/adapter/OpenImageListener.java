/*
 * Opens WaSinglesaveimage on a click, passing the row's index and the shared imageList of the
 * dated image adapter.
 */
package app.status.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.galvatec.newwhatsappstatus21.Whatsapp.WaSinglesaveimage;

import java.util.ArrayList;

public class OpenImageListener implements View.OnClickListener {

    public final DatedStatusAdapter.ImageViewHolder holder;
    public final int position;

    public OpenImageListener(DatedStatusAdapter.ImageViewHolder holder, int position){
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(holder.adapter.context, WaSinglesaveimage.class);
        intent.putExtra("position", position);
        // The list is read at click time, so it holds whatever rows were bound by then. The cast
        // works because imageList is built as an ArrayList; putParcelableArrayListExtra then needs
        // each MediaItem to be Parcelable.
        intent.putParcelableArrayListExtra("imagelistw", (ArrayList<? extends Parcelable>) DatedStatusAdapter.imageList);
        holder.adapter.context.startActivity(intent);
    }
}
