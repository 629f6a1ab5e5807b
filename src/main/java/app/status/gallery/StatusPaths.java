/*
 * Fixed locations of four status folders on external storage: for each of two app variants, one
 * folder directly under the storage root and one under Android/media. Each File is built once,
 * when the class loads, from the external storage directory. Nothing here checks whether the
 * folders exist.
 */
package app.status.gallery;

import android.os.Environment;

import java.io.File;

public class StatusPaths
{
    public static final File
            whatsAppStatusDir          = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/.Statuses"),
            whatsAppStatusMediaDir     = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"),
            businessStatusDir      = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/.Statuses"),
            businessStatusMediaDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
}
