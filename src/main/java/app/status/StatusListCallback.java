/*
 * Retrofit callback for the status list request. On a response with a body, it logs the first
 * app's icon and the whole body, then replaces the activity's recycler adapter with a new
 * StatusAdapter over the returned apps, using the activity as context. A failed call is only
 * logged.
 */
package app.status;

import android.util.Log;

import app.status.model.AppInfo;
import app.status.model.StatusDataResponse;

import com.galvatec.newwhatsappstatus21.Exitactivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusListCallback implements Callback<StatusDataResponse> {


    public final Exitactivity activity;

    public StatusListCallback(Exitactivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<StatusDataResponse> call, Response<StatusDataResponse> response) {

        // An error status has no body: as on a failure, the list keeps whatever adapter it had.
        if (response.body() == null) {
            return;
        }
        // This guard keeps get(0) from throwing on an empty list, and an empty list still receives
        // a new adapter below.
        if (!response.body().getData().isEmpty()) {
            Log.e("Responcce", response.body().getData().get(0).getAppIcon());
        }
        Log.e("ResponcceData", String.valueOf(response.body()) + "");

        List<AppInfo> apps = response.body().getData();
        StatusAdapter adapter = new StatusAdapter(apps, activity);

        activity.recyclerView.setAdapter(adapter);


    }

    @Override
    public void onFailure(Call<StatusDataResponse> call, Throwable t) {
        Log.e("fail", t.toString());
    }
}
