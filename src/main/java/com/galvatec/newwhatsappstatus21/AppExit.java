/*
 * Shows a last screen with one exit button that closes the app's activities; Exitactivity's Yes
 * button opens it.
 */
package com.galvatec.newwhatsappstatus21;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class AppExit extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_exit);
        //block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        ImageView exitbtn = findViewById(R.id.exitbtn);
        exitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finishAffinity finishes this activity and every activity beneath it in the task
                // that shares its affinity, so there is no screen left to return to.
                finishAffinity();
            }
        });


    }
}
