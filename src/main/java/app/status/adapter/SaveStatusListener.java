/*
 * Copies one status file, whose path is given at bind time, into the download folder on external
 * storage. It skips the copy if a file with that name already exists. After a copy it triggers a
 * media scan, and it shows a toast for the result. An IOException restores the unsaved icon.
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

public class SaveStatusListener implements View.OnClickListener {

    public final StatusImageAdapter adapter;
    public final StatusImageAdapter.StatusViewHolder holder;
    public final String path;

    public SaveStatusListener(StatusImageAdapter adapter, StatusImageAdapter.StatusViewHolder holder, String path){
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        // Switched to the saved icon before copying, so it stays even on the early returns below;
        // a failed copy switches it back.
        holder.saveButton.setImageResource(R.drawable.ic_asaved);
        File sdCard = Environment.getExternalStorageDirectory();
        // The destination is the download folder under external storage.
        String destinationPath = sdCard.toString() + "/WAStatus Downloader21/";
        File destinationFile = new File(destinationPath);
        // Creates the folder tree. The return value is not used, and the exists test below handles
        // a still-missing folder.
        destinationFile.mkdirs();
        // The path was captured at bind time, so this does not read the adapter's list again.
        File sourceLocation = new File(path);
        try {

            File dir = new File(destinationFile.toString());
            // If the folder is still absent and mkdir fails, the method returns with no toast.
            if ((!(dir.exists()))) {
                boolean result = dir.mkdir();
                if (!result) {
                    return;
                }
            }
            // The destination name equals the source name, for example ".../src/a.jpg" becomes
            // "<folder>/a.jpg".
            destinationFile = new File(dir.getPath() + "/" +sourceLocation.getName());
            // An existing file of that name counts as already saved and is never overwritten.
            if (destinationFile.exists()) {
                Toast.makeText(adapter.context, "Status Already Downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            FileChannel src = null;
            FileChannel dst = null;
            try {
                src = new FileInputStream(sourceLocation).getChannel();
                dst = new FileOutputStream(destinationFile).getChannel();
                // Copies the whole file in one transferTo call, starting at offset 0.
                src.transferTo(0, src.size(), dst);
            } catch (FileNotFoundException e) {
                // Nothing was copied: the catch below reports it.
                throw e;
            } finally {
                // Closing happens in finally, so both channels close after success or failure.
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
            }

            // Registers the copy with the media scanner. The MIME type is left to inference and no
            // completion callback is set.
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
