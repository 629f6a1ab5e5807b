/*
 * Plays one video file whose path arrives in the launching intent under the key videoplay.
 * onCreate paints the system bars black, wires the back arrow and marks the window secure. It then
 * logs the path and hands it to the VideoView with a MediaController for pause and seek, and
 * starts playback at once.
 */
package com.galvatec.newwhatsappstatus21.WaBusiness;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvatec.newwhatsappstatus21.R;

public class Videoplay extends AppCompatActivity {
  public VideoView videoView;
  public String videoPath;
    @Override
  public void onBackPressed()
    {getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.blackcolor));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.blackcolor));

        }
        videoView = findViewById(R.id.vidwp);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calls the overridden onBackPressed, which passes the press on to the dispatcher.
                onBackPressed();

            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        videoPath = getIntent().getStringExtra("videoplay");
        // Prints to standard output with no separator, so a path /a/b.mp4 logs as play video path
        // in activity/a/b.mp4.
        System.out.println(new StringBuilder("play video path in activity")
                .append(videoPath).toString());
        videoView.setVideoPath(videoPath);

        //use a media controller to be able to pause, hand forward, rewind, etc
        MediaController mediaController = new MediaController(this);
        // Anchoring places the controller bar over the video view.
        mediaController.setAnchorView(videoView);

        //set video controller
        videoView.setMediaController(mediaController);
        videoView.start();
    }
}
