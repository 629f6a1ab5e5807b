/*
 * Copies a status file from VideoGridAdapter.items into the download folder on external storage
 * when the save button is clicked. It skips the copy if a file with the same name is already
 * there. After a copy it asks the media scanner to index the new file, and it shows a toast for
 * each outcome. An IOException puts back the unsaved icon.
 */
package app.status.adapter;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.galvatec.newwhatsappstatus21.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class SaveRecentListener implements View.OnClickListener {

    public final VideoGridAdapter adapter;
    public final VideoGridAdapter.VideoViewHolder holder;
    public final int position;

    public SaveRecentListener(VideoGridAdapter adapter, VideoGridAdapter.VideoViewHolder holder, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Switched to the saved icon before copying, so it stays even on the early returns below;
        // a failed copy switches it back.
        holder.saveButton.setImageResource(R.drawable.ic_asaved);
        File sdCard = Environment.getExternalStorageDirectory();
        // Builds the download folder path under external storage.
        String destinationPath = sdCard.toString() + "/WAStatus Downloader21/";
        File destinationFile = new File(destinationPath);
        // Creates the folder and any parents. Its result is not checked, and the exists test below
        // covers it.
        destinationFile.mkdirs();
        // Reads the static list at click time, using the position captured when the row was bound.
        File sourceLocation = new File(VideoGridAdapter.items.get(position).path);
        try {

            File dir = new File(destinationFile.toString());
            // Normally true after mkdirs. If the folder is still missing and mkdir fails, the
            // method returns silently.
            if ((!(dir.exists()))) {
                boolean result = dir.mkdir();
                if (!result) {
                    return;
                }
            }
            // The copy keeps the source's file name, so two sources with the same name map to one
            // destination.
            destinationFile = new File(dir.getPath() + "/" +sourceLocation.getName());
            // Saving the same file twice is refused, based only on the name, and the file is not
            // overwritten.
            if (destinationFile.exists()) {
                Toast.makeText(adapter.context, "Status Already Downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            FileChannel src = null;
            FileChannel dst = null;
            try {
                src = new FileInputStream(sourceLocation).getChannel();
                dst = new FileOutputStream(destinationFile).getChannel();
                // Copies from offset 0 for src.size() bytes in one transferTo call.
                src.transferTo(0, src.size(), dst);
            } catch (FileNotFoundException e) {
                // Nothing was copied: the catch below reports it.
                throw e;
            } finally {
                // Both channels are closed whether the copy worked or threw, and each close can
                // itself throw IOException.
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
            }

            // Scanning the new path lets galleries list it. Null MIME types and callback mean the
            // type is inferred and no result is reported.
            MediaScannerConnection.scanFile(
                    adapter.context,
                    new String[]{destinationFile.getPath()},
                    null,
                    null);
            Toast.makeText(adapter.context, "Status Save Successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            holder.saveButton.setImageResource(R.drawable.ic_asave);
            Toast.makeText(adapter.context, "Status not saved", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

}
