/*
 * Shows recent status media full screen from an intent-supplied list, with a save button that
 * copies the current file into a download folder on external storage. As in the saved-media
 * viewer, the position field is the shared index that the share, share-to-com.whatsapp, play and
 * save handlers use to pick an entry from imageList, and the pager callbacks keep that index and
 * the modification-time label current. Saving copies bytes through FileChannel, skips any file
 * whose name is already in the folder, and asks the media scanner to index each new copy. All
 * handlers are registered before the list is read, which is fine because clicks arrive only after
 * onCreate.
 */
package com.galvatec.newwhatsappstatus21.Whatsapp;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.status.gallery.MediaItem;
import app.status.adapter.ImagePagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.WaBusiness.Videoplay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Warecentsimage extends AppCompatActivity {

    public int position;
    public ArrayList<MediaItem> imageList;
    public ViewPager viewPager;
    public static ImageView playButton;
    public ImagePagerAdapter adapter;
    public TextView timeText;

    public FloatingActionButton saveButton, shareButton,wtshareButton;

    @Override
    public void onBackPressed() {
        // Goes through the dispatcher, which runs registered callbacks or else finishes the
        // activity by default.
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warecentsimage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blackcolor));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.blackcolor));
        }
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        saveButton = findViewById(R.id.saveimgs);
        shareButton = findViewById(R.id.shareimgs);
        playButton = findViewById(R.id.btnplay);
        ImageView backButton = findViewById(R.id.back);
        timeText = findViewById(R.id.txt_time);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
         wtshareButton = findViewById(R.id.wtshare);
         wtshareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = imageList.get(position).path;
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // getUriForFile throws IllegalArgumentException unless a FileProvider with this
                // authority covers the file's location.
                Uri uri = FileProvider.getUriForFile(Warecentsimage.this, getPackageName() + ".provider", new File(path));
                // Restricting the package means the chooser offers only activities from
                // com.whatsapp.
                share.setPackage("com.whatsapp");
                share.setType(getContentResolver().getType(uri));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share Using"));
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = imageList.get(position).path;
                // The current item's path travels to Videoplay under the key "videoplay".
                Intent send = new Intent(getApplicationContext(), Videoplay.class);
                send.putExtra("videoplay", path);
                startActivity(send);
            }
        });
        Bundle extras = getIntent().getExtras();
        // A missing "position" extra reads as 0, which opens the first item.
        position = extras.getInt("position");
        // The list and the position must be valid together, or the get below throws.
        imageList = getIntent().getParcelableArrayListExtra("imagelistw");
        String path = imageList.get(position).path;
        File file = new File(path);
        Date lastModDate = new Date(file.lastModified());
        // Example: hh is the 12-hour clock, so a file modified at 00:15 shows "12:15 AM" and one
        // modified at 09:30 shows "09:30 AM".
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        String modifiedTime = timeFormat.format(lastModDate);
        timeText.setText(""+modifiedTime);

        viewPager = findViewById(R.id.view_pager);
        adapter = new ImagePagerAdapter(this, imageList, this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);



        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) {
                // Stores the pager's scroll index so every button handler acts on the item on
                // screen.
                position = scrolledPosition;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The callback's parameter shadows the field, so this refreshes the time label for
                // the selected page without changing the shared index.
                String path = imageList.get(position).path;
                File file = new File(path);
                Date lastModDate = new Date(file.lastModified());
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                String modifiedTime = timeFormat.format(lastModDate);
                timeText.setText(""+modifiedTime);




            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File sourceFile;
                // Example: a source at .../abc.jpg is copied to <external storage root>/WAStatus
                // Downloader21/abc.jpg, and mkdirs creates the folder and any missing parents
                // first.
                File sd = Environment.getExternalStorageDirectory();
                File wadir = new File(sd.toString() + "/WAStatus Downloader21" + "/");

                wadir.mkdirs();
                String path = imageList.get(position).path;
                sourceFile = new File(path);
                FileChannel src = null;
                FileChannel dst = null;
                try {
                    File direct = new File(wadir.toString());

                    // If the folder neither exists nor can be made, the click does nothing and
                    // shows no message.
                    if (direct.exists() || direct.mkdir()) {
                        File file2 = new File(direct.getPath() + "/" + sourceFile.getName());
                        // Copies are matched by file name only, so any file with the same name
                        // already in the folder blocks the copy.
                        if (file2.exists()) {
                            Toast.makeText(getApplicationContext(), "Status Already Downloaded", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            try {
                                src = new FileInputStream(sourceFile).getChannel();
                                dst = new FileOutputStream(file2).getChannel();
                                // transferTo copies from offset 0 for the source's full size into
                                // the newly created file.
                                src.transferTo(0L, src.size(), dst);
                            } catch (FileNotFoundException e2) {
                                // Nothing was copied: the outer catch reports it.
                                if (src != null) {
                                    src.close();
                                }
                                throw e2;
                            } catch (Throwable th) {
                                // Any other failure closes both channels and rethrows; an
                                // IOException is reported by the outer catch, and anything else
                                // leaves the handler.
                                if (src != null) {
                                    src.close();
                                }
                                if (dst != null) {
                                    dst.close();

                                }
                                throw th;
                            }
                            // On success both channels are closed before the new file is announced
                            // to the scanner.
                            if (src != null) {
                                src.close();
                            }
                            if (dst != null) {
                                dst.close();

                            }
                            // scanFile asks the media scanner to index the copy so gallery apps
                            // can list it; the nulls mean no MIME type hint and no completion
                            // callback.
                            MediaScannerConnection.scanFile(Warecentsimage.this, new String[]{file2.getPath()}, null, null);
                            Toast.makeText(getApplicationContext(), "Status Save Successfully", Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (IOException io) {
                    // Reached for any IOException while opening, copying or closing, including a
                    // missing source file.
                    Toast.makeText(getApplicationContext(), "Status not saved", Toast.LENGTH_SHORT).show();
                    io.printStackTrace();
                }

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = imageList.get(position).path;
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                Uri uri = FileProvider.getUriForFile(Warecentsimage.this, getPackageName() + ".provider", new File(path));
                // The file goes as a content URI that the receiver is granted to read.
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // The MIME type is resolved by the provider, and with no package set the chooser
                // lists every app that accepts it.
                share.setType(getContentResolver().getType(uri));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Using"));
            }
        });
    }


}
