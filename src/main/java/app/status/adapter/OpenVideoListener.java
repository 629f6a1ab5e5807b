/*
 * Opens WaSinglesaveimage on a click, passing the index found at bind time and the shared
 * videoList of the dated video adapter.
 */
package app.status.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.galvatec.newwhatsappstatus21.Whatsapp.WaSinglesaveimage;

import java.util.ArrayList;

public class OpenVideoListener implements View.OnClickListener {

    public final DatedVideoAdapter.VideoViewHolder holder;
    public final int position;

    public OpenVideoListener(DatedVideoAdapter.VideoViewHolder holder, int position){
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(holder.adapter.context, WaSinglesaveimage.class);
        intent.putExtra("position", position);
        // The cast relies on videoList having been created as an ArrayList, and the list is read
        // when the click happens.
        intent.putParcelableArrayListExtra("imagelistw", (ArrayList<? extends Parcelable>) DatedVideoAdapter.videoList);
        holder.adapter.context.startActivity(intent);
    }
}
