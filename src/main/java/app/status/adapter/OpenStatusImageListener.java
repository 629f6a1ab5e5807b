/*
 * Opens Warecentsimage on a click, passing the clicked position and the static statusItems list.
 */
package app.status.adapter;

import android.content.Intent;
import android.view.View;

import com.galvatec.newwhatsappstatus21.Whatsapp.Warecentsimage;

public class OpenStatusImageListener implements View.OnClickListener {

    public final StatusImageAdapter adapter;
    public final int position;

    public OpenStatusImageListener(StatusImageAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.context, Warecentsimage.class);
        intent.putExtra("position", position);
        // Reads the static list at click time. If a newer StatusImageAdapter was constructed
        // since, it is that adapter's list.
        intent.putParcelableArrayListExtra("imagelistw", StatusImageAdapter.statusItems);
        adapter.context.startActivity(intent);
    }
}
