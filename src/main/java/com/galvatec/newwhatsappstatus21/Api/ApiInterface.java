/*
 * Retrofit service with one GET on the relative path data, returning status data.
 */
package com.galvatec.newwhatsappstatus21.Api;

import app.status.model.StatusDataResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {
    @GET("data")
    Call<StatusDataResponse> getData();
}
