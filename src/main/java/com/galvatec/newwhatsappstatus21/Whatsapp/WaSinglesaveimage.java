/*
 * Shows saved status media full screen, starting from a position and a MediaItem list passed in
 * the intent extras. The position field follows the pager and is the shared index that the share,
 * share-to-com.whatsapp, play and delete handlers use to pick an entry from imageList, while a
 * text view shows the current file's modification time. Deleting removes the file from disk, drops
 * it from the list and refreshes the SingleImagePagerAdapter, and once the list is empty the
 * saved-media screen opens in place of this one. The handlers are wired before imageList is read,
 * which works because none of them can fire until onCreate has returned.
 */
package com.galvatec.newwhatsappstatus21.Whatsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.status.gallery.MediaItem;
import app.status.adapter.SingleImagePagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.WaBusiness.Videoplay;
import com.galvatec.newwhatsappstatus21.WaSavedActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WaSinglesaveimage extends AppCompatActivity {

    /**
     * Index into imageList read by every button handler; it is set from the intent and then
     * overwritten on each pager scroll callback.
     */
    public int position;
    public ArrayList<MediaItem> imageList;
    public ViewPager viewPager;
    public SingleImagePagerAdapter adapter;

    public FloatingActionButton deleteButton, shareButton,wtshareButton;
    public static ImageView playButton;
    public TextView timeText;

    @Override
    public void onBackPressed() {
        // Routes back presses through the dispatcher, which runs any registered callbacks and
        // otherwise falls back to the default behaviour of finishing the activity.
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wa_savedsingleimage);
        // Black status and navigation bars suit the full-screen viewer, and both setters need API
        // 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.blackcolor));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.blackcolor));
        }

        deleteButton = findViewById(R.id.deleteimage);
        shareButton = findViewById(R.id.shareimage);
        playButton = findViewById(R.id.btnplay);
        timeText = findViewById(R.id.txt_time);
        // Marks the window secure so its content is kept out of screenshots.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        ImageView backButton = findViewById(R.id.back);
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
                // getUriForFile needs a FileProvider registered under this authority whose paths
                // cover the file; otherwise it throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(WaSinglesaveimage.this, getPackageName() + ".provider", new File(path));
                // setPackage limits the send to com.whatsapp, so the chooser only offers
                // activities from that package.
                share.setPackage("com.whatsapp");
                // The MIME type is asked of the provider, which a FileProvider derives from the
                // file's extension.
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
                // Hands the current item's path to Videoplay under the key "videoplay".
                Intent send = new Intent(getApplicationContext(), Videoplay.class);
                send.putExtra("videoplay", path);
                startActivity(send);
            }
        });

        Bundle extras = getIntent().getExtras();
        // getInt yields 0 when the key is absent, so the viewer then opens at the first item.
        position = extras.getInt("position");
        // The list arrives as Parcelable MediaItem objects under "imagelistw"; the caller must
        // supply it with the position inside its bounds, or the get below throws.
        imageList = getIntent().getParcelableArrayListExtra("imagelistw");

        String path = imageList.get(position).path;
        File file = new File(path);
        Date lastModDate = new Date(file.lastModified());
        // Example: a file last modified at 14:05 shows as "02:05 PM", and a missing file has
        // lastModified 0, so the epoch instant in the local time zone is shown.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        String modifiedTime = timeFormat.format(lastModDate);
        timeText.setText(""+modifiedTime);

        viewPager = findViewById(R.id.view_pager);
        adapter = new SingleImagePagerAdapter(this, imageList, this);
        viewPager.setAdapter(adapter);
        // Starts the pager on the index passed in the intent.
        viewPager.setCurrentItem(position);



        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) {
                // Keeps the shared index in step with the pager so the buttons act on the page
                // being viewed.
                position = scrolledPosition;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the callback's own index rather than the field to refresh the time label
                // for the newly selected page.
                String path = imageList.get(position).path;
                File file = new File(path);
                Date lastModDate = new Date(file.lastModified());
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                String modifiedTime = timeFormat.format(lastModDate);
                timeText.setText(""+modifiedTime);



            }
        });


        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = imageList.get(position).path;
                System.out.println("array list size"+imageList.size());
                File file = new File(path);
                // Only a successful File.delete changes the list; if deletion fails, nothing
                // changes and no message is shown.
                if (file.delete()) {
                    int curPos = viewPager.getCurrentItem();
                    // The pager's current item decides which entry is removed, and
                    // notifyDataSetChanged then lets the adapter rebuild its pages from the
                    // shorter list.
                    imageList.remove(curPos);
                    System.out.println("remove item" + curPos);
                    System.out.println("size of array item" + imageList.size());
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), "delete successful", Toast.LENGTH_SHORT).show();
                    // After the last item is deleted, WaSavedActivity is opened in place of this
                    // activity.
                    if (imageList.size() == 0) {
                        Intent i = new Intent(getApplicationContext(), WaSavedActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = imageList.get(position).path;
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                Uri uri = FileProvider.getUriForFile(WaSinglesaveimage.this, getPackageName() + ".provider", new File(path));
                // This is the same content-URI share as above but with no target package, so the
                // chooser lists every app that accepts this type.
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType(getContentResolver().getType(uri));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Using"));
            }
        });

    }


}
