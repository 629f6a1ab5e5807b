/*
 * Opens the single-status screen, the same WbsignleImage screen used for images, at the tapped
 * video's position. It passes the static WbVideoAdapter.items list under the key imagelistw so the
 * screen pages through the videos.
 */
package app.status.gallery;

import android.content.Intent;
import android.view.View;

import com.galvatec.newwhatsappstatus21.WaBusiness.WbsignleImage;

@SuppressWarnings({"ALL", "unchecked"})
public class WbVideoClickListener implements View.OnClickListener
{
    public final int position;
    public final WbVideoAdapter adapter;

    public WbVideoClickListener(WbVideoAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.adapter.context, WbsignleImage.class);
        intent.putExtra("position", this.position);
        intent.putParcelableArrayListExtra("imagelistw", WbVideoAdapter.items);
        this.adapter.context.startActivity(intent);
    }
}
