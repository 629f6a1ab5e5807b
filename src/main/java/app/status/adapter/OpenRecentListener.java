/*
 * Opens Warecentsimage on a click, passing the clicked position and the static
 * VideoGridAdapter.items list.
 */
package app.status.adapter;

import android.content.Intent;
import android.view.View;

import com.galvatec.newwhatsappstatus21.Whatsapp.Warecentsimage;

public class OpenRecentListener implements View.OnClickListener {

    public final VideoGridAdapter adapter;
    public final int position;

    public OpenRecentListener(VideoGridAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, Warecentsimage.class);
        intent.putExtra("position", position);
        // The static list is read at click time, so position must still index the same item in it.
        intent.putParcelableArrayListExtra("imagelistw", VideoGridAdapter.items);
        adapter.context.startActivity(intent);
    }
}
