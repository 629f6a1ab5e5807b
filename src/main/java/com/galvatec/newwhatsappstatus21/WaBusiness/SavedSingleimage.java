/*
 * Full-screen pager over a list of saved media items passed in the launching intent, opened at the
 * index the intent names. The position field is the shared cursor. The pager's scroll callback
 * writes it, and the play, delete and two share handlers read it to pick the current file.
 * Deleting removes the file, then its list entry, and switches to the saved-list screen once the
 * list is empty. The window is marked secure so its content stays out of screenshots and the
 * recent-apps preview.
 */
package com.galvatec.newwhatsappstatus21.WaBusiness;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.status.gallery.MediaItem;
import app.status.gallery.SavedImagePagerAdapter;

import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.WbsavedActivity;

import java.io.File;
import java.util.ArrayList;

public class SavedSingleimage extends AppCompatActivity {

    public ImageView deleteButton;
    /**
     * Filled from the intent's parcelable list extra; every handler indexes it by position.
     */
    public ArrayList<MediaItem> imageList;
    public ViewPager viewPager;
    public ImageView shareButton;
    public SavedImagePagerAdapter adapter;
    /**
     * Index of the item on screen into imageList, kept in step by the pager's scroll callback.
     */
    public int position;
    public ImageView backButton;
    /**
     * Static field, so each onCreate overwrites it with the newest instance's view.
     */
    public static ImageView playButton;
    public ImageView waShareButton;
    @Override
    public void onBackPressed()
    {
        // Routes the back press through the dispatcher, so any registered callback sees it before
        // the default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_singleimage);

        // FLAG_SECURE keeps this screen's content out of screenshots, screen recordings and the
        // recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
       deleteButton=findViewById(R.id.deleteimage);
        shareButton=findViewById(R.id.shareimage);
        waShareButton=findViewById(R.id.wbshare);
        playButton=findViewById(R.id.btnplay);
        backButton=findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // The handlers set up here read imageList and position only when tapped, which is after
        // onCreate has assigned both further down.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String path = imageList.get(position).path;

                Intent intent = new Intent(getApplicationContext(), Videoplay.class);


                // Videoplay reads the path back under this same key.
                intent.putExtra("videoplay", path);
                startActivity(intent);

            }
        });

        waShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String path = imageList.get(position).path;


                Intent share;
                share=new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The file is exposed as a content URI under the authority package name plus
                // .provider. Its type is then looked up from that URI, and the read-grant flag
                // lets the receiving app open it.
                Uri uri = FileProvider.getUriForFile(SavedSingleimage.this, getPackageName() + ".provider", new File(path));
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // Pins the send to one fixed package, so the chooser only offers that app's share
                // targets.
                share.setPackage("com.whatsapp.w4b");
                share.setType(getContentResolver().getType(uri));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share"));
            }
        });


        // Bundle.getInt returns 0 when the key is missing, so the pager then opens at the first
        // item.
        position=getIntent().getExtras().getInt("position");
        imageList=getIntent().getParcelableArrayListExtra("imagelistw");
        viewPager = findViewById(R.id.view_pager);
        adapter = new SavedImagePagerAdapter(SavedSingleimage.this,imageList,SavedSingleimage.this);

        viewPager.setAdapter(adapter);

        // Applied after setAdapter, since the pager needs its adapter before it can jump to the
        // start index.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The callback parameter shadows the field, so the field is reached through
                // SavedSingleimage.this.
                SavedSingleimage.this.position =position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {


            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String path = imageList.get(position).path;
                File fdelete = new File(path);
                // The list entry is removed only when the file delete succeeds; on failure nothing
                // changes and no message is shown.
                if (fdelete.delete()) {

                    imageList.remove(position);
                    // position keeps its value, so it now names the item that slid into the
                    // removed slot: deleting index 2 of 4 makes the old index 3 the current one.
                    adapter.notifyDataSetChanged();
                    Toast.makeText(SavedSingleimage.this .getApplicationContext(), "status deleted successfully", Toast.LENGTH_SHORT).show();
                    // Once the last item is deleted there is nothing left to page through, so the
                    // saved-list screen is opened in place of this one.
                    if (imageList.size() == 0){
                        startActivity(new Intent(getApplicationContext(), WbsavedActivity.class));
                        finish();
                    }
                }



            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String path = imageList.get(position).path;

                Intent shareIntent = new Intent();

                shareIntent.setAction(Intent.ACTION_SEND);

                // Same content-URI step as the other share button, but with no package set, so the
                // chooser lists every app that accepts the type.
                Uri uri = FileProvider.getUriForFile(SavedSingleimage.this, getPackageName() + ".provider", new File(path));
                shareIntent.setType(getContentResolver().getType(uri));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Using"));

            }
        });
    }
}
