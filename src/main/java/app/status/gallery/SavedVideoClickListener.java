/*
 * Opens the single saved-item screen, the same SavedSingleimage screen used for images, at the
 * tapped position. It passes the full saved-video list from the static SavedVideoAdapter.items
 * under the same imagelistw key the image path uses.
 */
package app.status.gallery;

import android.content.Intent;
import android.view.View;

import com.galvatec.newwhatsappstatus21.WaBusiness.SavedSingleimage;

@SuppressWarnings({"ALL", "unchecked"})
public class SavedVideoClickListener implements View.OnClickListener
{
    public final int position;
    public final SavedVideoAdapter adapter;

    public SavedVideoClickListener(SavedVideoAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.adapter.context, SavedSingleimage.class);
        intent.putExtra("position", this.position);
        intent.putParcelableArrayListExtra("imagelistw", SavedVideoAdapter.items);
        this.adapter.context.startActivity(intent);
    }
}
