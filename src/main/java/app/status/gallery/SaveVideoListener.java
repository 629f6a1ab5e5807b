/*
 * Copies one status video from the video list into a fixed download folder on external storage
 * when its save icon is tapped. WbVideoAdapter makes one listener per bound row, holding that
 * row's VideoHolder and position. onClick takes the source path from the adapter's static items
 * list. A same-named file already in the folder is treated as saved and is not copied. A completed
 * copy is passed to the media scanner, and each outcome is reported by a toast through the
 * adapter's context.
 */
package app.status.gallery;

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

@SuppressWarnings({"ALL", "unchecked"})
public class SaveVideoListener implements View.OnClickListener
{
    public final WbVideoAdapter.VideoHolder holder;
    public final int position;
    public final WbVideoAdapter adapter;

    @Override
    public void onClick(View view)
    {
            // The icon is set to saved before any check or copy runs. It stays that way on every
            // exit below but a failed copy, including the early returns.
            holder.saveButton.setImageResource(R.drawable.ic_asaved);
            File sdCard = Environment.getExternalStorageDirectory();
            File file = new File(sdCard.toString()+"/WAStatus Downloader21/");
            File source;
            // mkdirs may fail without notice. The exists check below then tries mkdir once more,
            // and if that also fails it returns without a toast.
            file.mkdirs();
            // The index is the bind-time position into the static list shared with WbVideoAdapter.
            String filepath = WbVideoAdapter.items.get(position).path;
            source = new File(filepath);
            try
            {
                File destFile = new File(file.toString());
                if(!destFile.exists())
                {
                    if(!destFile.mkdir())
                    {
                        return;
                    }
                }
                // The destination reuses the source file name, so a source ending in clip.mp4
                // becomes the folder path plus /clip.mp4. The already-downloaded check and the
                // adapter's icon check both depend on that mapping.
                String dstfile = destFile.getPath()+ "/" + source.getName();
                File dstFile = new File(dstfile);
                if(dstFile.exists()) {
                    Toast.makeText(adapter.context, "Status Already Downloaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                FileChannel inputChannel = null;
                FileChannel outputChannel = null;
                try {
                    inputChannel = new FileInputStream(source).getChannel();
                    outputChannel = new FileOutputStream(dstFile).getChannel();
                    // Requests the full source length, starting at offset 0, in one transferTo
                    // call.
                    inputChannel.transferTo(0, inputChannel.size(), outputChannel);
                } catch (FileNotFoundException e) {
                    // Nothing was copied: the catch below reports it.
                    throw e;
                } finally {
                    // Closes whichever channels were opened, also when opening or copying threw.
                    if (inputChannel != null) inputChannel.close();
                    if (outputChannel != null) outputChannel.close();
                }
                // Hands the new path to the media scanner with a null MIME type and no callback.
                MediaScannerConnection.scanFile(adapter.context, new String[]{dstFile.getPath()}, null, null);
                Toast.makeText(adapter.context, "Status Save Successfully", Toast.LENGTH_SHORT).show();
            }
            catch ( IOException e )
            {
                holder.saveButton.setImageResource(R.drawable.ic_asave);
                Toast.makeText(adapter.context, "Status not saved", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }


    public SaveVideoListener(WbVideoAdapter adapter, WbVideoAdapter.VideoHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
