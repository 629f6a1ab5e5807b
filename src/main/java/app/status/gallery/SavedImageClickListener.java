/*
 * Opens the single saved-image screen at the tapped position and passes the whole saved-image list
 * under the key imagelistw, so the screen can page through it. The list is read from the static
 * SavedImageAdapter.items, meaning whichever list the latest adapter was built with.
 */
package app.status.gallery;

import android.content.Intent;
import android.view.View;

import com.galvatec.newwhatsappstatus21.WaBusiness.SavedSingleimage;

@SuppressWarnings({"ALL", "unchecked"})
public class SavedImageClickListener implements View.OnClickListener
{
    public final int position;
    public final SavedImageAdapter adapter;

    public SavedImageClickListener(SavedImageAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this.adapter.context, SavedSingleimage.class);
        intent.putExtra("position", this.position);
        intent.putParcelableArrayListExtra("imagelistw", SavedImageAdapter.items);
        this.adapter.context.startActivity(intent);
    }
}
