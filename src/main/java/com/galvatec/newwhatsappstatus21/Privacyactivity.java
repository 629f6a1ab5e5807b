/*
 * Shows the privacy-policy screen, and its back icon opens StartActivity.
 */
package com.galvatec.newwhatsappstatus21;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Privacyactivity extends AppCompatActivity {

    //privacy policy


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacyactivity);

        ImageView pback = findViewById(R.id.pback);

        pback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StartActivity is started without finishing this screen, so this screen stays on
                // the back stack.
                Intent intent=new Intent(getApplicationContext(),StartActivity.class);

                startActivity(intent);
            }
        });


    }
}
