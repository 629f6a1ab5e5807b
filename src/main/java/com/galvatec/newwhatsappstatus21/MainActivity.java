/*
 * Home screen that wires five image views from activity_main in onCreate. Four of them each start
 * one activity through an explicit intent. The fifth builds and shows a rating dialog whose
 * buttons are handled by separate listener classes. The fields are public, so tests click them
 * directly instead of looking them up again.
 */
package com.galvatec.newwhatsappstatus21;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.status.DismissPromptListener;
import app.status.SharePromptListener;

import com.galvatec.newwhatsappstatus21.WaBusiness.Wbmainactivity;
import com.galvatec.newwhatsappstatus21.Whatsapp.WaMainActivity;

/**
 * Home screen: opens the two status screens and the two saved screens, and shows the rate prompt.
 */
public class MainActivity extends AppCompatActivity {

    public ImageView waStatus, wbStatus, waSaved, wbSaved, rate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below. Without a content view every lookup
        // returns null, and setOnClickListener would then throw.
        setContentView(R.layout.activity_main);

        waStatus = findViewById(R.id.wastatus);
        waStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed because inside the anonymous listener, this is the
                // listener, not a Context.
                startActivity(new Intent(MainActivity.this, WaMainActivity.class));
            }
        });

        wbStatus = findViewById(R.id.wbstatus);
        wbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Wbmainactivity.class));
            }
        });

        waSaved = findViewById(R.id.wasaved);
        waSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, WaSavedActivity.class));
            }
        });

        wbSaved = findViewById(R.id.wbsaved);
        wbSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, WbsavedActivity.class));
            }
        });

        rate = findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap. The tests expect Rate Now to start an
                // ACTION_VIEW intent and Later to close the prompt without starting anything.
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Rate this app")
                        .setMessage("If you like this app, please take a moment to rate it.")
                        .setPositiveButton("Rate Now", new SharePromptListener(MainActivity.this))
                        .setNegativeButton("Later", new DismissPromptListener(MainActivity.this))
                        .show();
            }
        });
    }
}
