/*
 * Opens the single-status screen at the tapped image's position, passing the whole static
 * WbImageAdapter.items list under the key imagelistw so that screen can page through every image.
 */
package app.status.gallery;

import android.content.Intent;
import android.view.View;

import com.galvatec.newwhatsappstatus21.WaBusiness.WbsignleImage;

@SuppressWarnings({"ALL", "unchecked"})
public class WbImageClickListener implements View.OnClickListener
{
    public final int position;
    public final WbImageAdapter adapter;

    public WbImageClickListener(WbImageAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.adapter.context, WbsignleImage.class);
        intent.putExtra("position", this.position);
        intent.putParcelableArrayListExtra("imagelistw", WbImageAdapter.items);
        this.adapter.context.startActivity(intent);
    }
}
