/*
 * Full-screen pager over media items passed in the launching intent, with a label showing the
 * current file's last-modified time. As in the saved viewer, the position field is the shared
 * cursor: the pager's scroll callback writes it, and the play, save and share handlers read it.
 * Saving copies the current file by name into a fixed folder under external storage and skips
 * names already present. It then asks the media scanner to index the copy. The window is secure
 * and the system bars are black.
 */
package com.galvatec.newwhatsappstatus21.WaBusiness;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.status.gallery.MediaItem;
import app.status.gallery.WbImagePagerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatec.newwhatsappstatus21.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class WbsignleImage extends AppCompatActivity {

    public FloatingActionButton saveButton;
    public FloatingActionButton shareButton;
    public FloatingActionButton waShareButton;
    public TextView timeText;
    public ArrayList<MediaItem> imageList;
    public ViewPager viewPager;
    public WbImagePagerAdapter adapter;
    public int position;
    /**
     * Static field, overwritten by each onCreate.
     */
    public static ImageView playButton;
    @Override
    public void onBackPressed()
    {
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demosingle);
        // The bar color setters need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.blackcolor));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.blackcolor));

        }
        saveButton=findViewById(R.id.saveimgs);
        shareButton=findViewById(R.id.shareimgs);
        playButton=findViewById(R.id.btnplay);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        ImageView backButton;
        backButton=findViewById(R.id.back);
        timeText=findViewById(R.id.txt_time);
        waShareButton=findViewById(R.id.wbshare);

        waShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = imageList.get(position).path;

                Intent share;

                share=new Intent();

                share.setAction(Intent.ACTION_SEND);

                Uri uri = FileProvider.getUriForFile(WbsignleImage.this, getPackageName() + ".provider", new File(path));
                // Same content-URI share as the plain share button below, but pinned to one
                // package.
                share.setPackage("com.whatsapp.w4b");
                share.setType(getContentResolver().getType(uri));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share Using"));


            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });
        // Defaults to 0 if the extra is absent.
        position=getIntent().getExtras().getInt("position");


        // Like the other handlers, this reads imageList only on tap, after onCreate has filled it
        // a few lines below.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String path = imageList.get(position).path;

                Intent intent = new Intent(getApplicationContext(), Videoplay.class);


                intent.putExtra("videoplay", path);
                startActivity(intent);

            }
        });
        imageList=getIntent().getParcelableArrayListExtra("imagelistw");
        // The first label is set here because the listener is attached after setCurrentItem, so
        // onPageSelected never fires for the opening item.
        String path =imageList.get(position).path;
        File file= new File(path);
        Date date= new Date(file.lastModified());
        // hh gives a 12-hour clock with a locale AM/PM marker: a file modified at 14:05 shows as
        // 02:05 PM in an English locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        String str_Date =  simpleDateFormat.format(date);
        timeText.setText(""+str_Date);
        viewPager = findViewById(R.id.view_pager);
        adapter = new WbImagePagerAdapter(WbsignleImage.this,imageList,WbsignleImage.this);

        viewPager.setAdapter(adapter);

        // Runs before the listener is added, so this jump triggers no callback.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // Keeps the shared cursor in step with whichever page is scrolling.
               WbsignleImage.this.position =position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the time label for the page that just became selected.
                String path = imageList.get(position).path;
                File file= new File(path);
                Date date= new Date(file.lastModified());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
                String str_Date =  simpleDateFormat.format(date);
                timeText.setText(""+str_Date);



            }
        });
        saveButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target folder is the external storage root plus WAStatus Downloader21, and
                // mkdirs creates any missing parents.
                File location = new File(Objects.requireNonNull(Environment
                        .getExternalStorageDirectory()).toString() + "/WAStatus Downloader21/");
                if (!location.exists()) {
                    location.mkdirs();
                }
                String path = imageList.get(position).path;
                File fileSource = new File(path);


                try {

                    File directory = new File(location.toString());
                    // If the folder is still missing and cannot be made, the click ends with no
                    // message.
                    if (!directory.exists() && !directory.mkdir()) {
                        return;
                    }

                    // File drops the trailing slash from the folder path, so the added slash
                    // yields .../WAStatus Downloader21/IMG-1.jpg for a source named IMG-1.jpg.
                    String desPath = directory.getPath() + "/" + fileSource.getName();

                    File desFile = new File(desPath);
                    // Duplicates are detected by file name alone, and an existing copy is never
                    // overwritten.
                    if (desFile.exists()) {

                        Toast.makeText(getApplicationContext(), "Status Already Downloaded", Toast.LENGTH_SHORT).show();

                    } else {
                        FileChannel src = null, dst = null;
                        try {
                            src = new FileInputStream(fileSource).getChannel();
                            dst = new FileOutputStream(desFile).getChannel();
                            // Copies the whole source, from byte 0 for its full size, straight
                            // from channel to channel.
                            src.transferTo(0, src.size(), dst);
                            src.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            if (src != null) {
                                src.close();
                            }
                            if (dst != null) {
                                dst.close();
                            }
                            // Nothing was copied: the outer catch reports it.
                            throw e;
                        } finally {
                            // The finally block releases both channels on success and on failure
                            // alike.
                            if (src != null) {
                                src.close();
                            }
                            if (dst != null) {
                                dst.close();
                            }
                        }

                        // Scanning the new path makes it show up in gallery and media apps without
                        // waiting for a full rescan.
                        MediaScannerConnection.scanFile(WbsignleImage.this, new String[]{desFile.getPath()},
                                null, null);
                        Toast.makeText(getApplicationContext(), "Status Save Successfully", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    // Reached for any IOException from opening, copying or closing, including the
                    // rethrown missing-file case.
                    Toast.makeText(getApplicationContext(), "Status not saved", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String path = imageList.get(position).path;

                Intent shareIntent = new Intent();

                shareIntent.setAction(Intent.ACTION_SEND);

                Uri uri = FileProvider.getUriForFile(WbsignleImage.this, getPackageName() + ".provider", new File(path));
                // No package is set, so the chooser offers every app that handles this MIME type.
                shareIntent.setType(getContentResolver().getType(uri));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Using"));



            }
        });
    }
}
