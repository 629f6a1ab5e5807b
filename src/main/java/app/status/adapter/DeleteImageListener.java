/*
 * Deletes a saved image file and then brings the dated image adapter back in line with what
 * remains in the download folder. Toasts report whether the delete worked.
 */
package app.status.adapter;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

public class DeleteImageListener implements View.OnClickListener {

    public final DatedStatusAdapter.ImageViewHolder holder;
    public final File file;
    public final int position;

    public DeleteImageListener(DatedStatusAdapter.ImageViewHolder holder, File file, int position){
        this.holder = holder;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (file.delete()) {
            // Removes the row at the position captured when the row was bound. Only the image row
            // goes; its date header stays.
            holder.adapter.items.remove(position);

            // Clears the shared list so rows rebuild it as they bind after notifyDataSetChanged.
            DatedStatusAdapter.imageList.clear();
            File imagecatcher = new File(Environment.getExternalStorageDirectory() + File.separator + "/WAStatus Downloader21/");
            int count = 0;
            File[] files = imagecatcher.listFiles();
            if (files != null) {
                for (File file : files) {

                    // Counts files in the download folder that end in .jpg, .jpeg or .png. Other
                    // files in the folder are not counted.
                    if (file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".png")) {
                        count++;


                        System.out.println("COUNT_---------" + count);
                    }
                }

                // When no images remain, every row is cleared, headers included. If listFiles
                // returns null, only the single removal above applies.
                if (count < 1) {

                    holder.adapter.items.clear();
                    System.out.println("ELSE COUNT_---------" + count);
                }
            }


            holder.adapter.notifyDataSetChanged();
            Toast.makeText(holder.adapter.context, "File Deleted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(holder.adapter.context, "Unable to Delete File", Toast.LENGTH_SHORT).show();
        }
    }
}
