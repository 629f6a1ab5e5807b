/*
 * Asks the user to confirm leaving while a three-column grid below fills from a network call. Yes
 * opens AppExit and No opens StartActivity. The list request goes through the Retrofit instance
 * kept in the static RetrofitClient.retrofit field, which is built only on first use, so every
 * later screen shares that one instance.
 */
package com.galvatec.newwhatsappstatus21;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.StatusListCallback;
import app.network.RetrofitClient;

import com.galvatec.newwhatsappstatus21.Api.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Exitactivity extends AppCompatActivity {

    public Button noButton, yesButton;
    public RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exitactivity);



        // setStatusBarColor needs API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }

        noButton = findViewById(R.id.no);
        yesButton = findViewById(R.id.yes);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),AppExit.class);

                startActivity(intent);
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),StartActivity.class);

                startActivity(intent);
            }
        });

        //adapter data

        recyclerView = findViewById(R.id.ryc_data2);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),3);
        recyclerView.setLayoutManager(layoutManager);
        // Built only when no earlier screen has set the field. The main-thread callback executor
        // makes StatusListCallback run on the UI thread, where it can update views.
        if (RetrofitClient.retrofit==null) {
            RetrofitClient.retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.host.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .build();
        }

        ApiInterface apiInterface = RetrofitClient.retrofit.create(ApiInterface.class);

        // enqueue returns at once and runs the request in the background. The callback gets this
        // activity so it can reach its views when the response comes in.
        apiInterface.getData().enqueue(new StatusListCallback(Exitactivity.this));
    }
}
