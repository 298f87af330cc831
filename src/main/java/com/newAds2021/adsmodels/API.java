/*
 * Builds a Retrofit client whose getAds call fetches the ads config, with Gson turning the JSON
 * body into AdsDetails.
 */
package com.newAds2021.adsmodels;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The client of the ads-config backend at ConstantAds.adsBaseUrl.
 */
public class API {
    /**
     * Creates and configures a new Retrofit instance on every call.
     */
    public static ApiInterface apiInterface() {
        return new Retrofit.Builder()
                .baseUrl(ConstantAds.adsBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    public interface ApiInterface {
        /**
         * The path is resolved against the base URL, and the app id is sent as the id query
         * parameter.
         */
        @GET("ads")
        Call<AdsDetails> getAds(@Query("id") String appId);
    }
}
