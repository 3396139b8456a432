/*
 * Returns the cached SqtwinApi for a host type, building and caching one on the first request for
 * that key. Every service is built on whatever AppConstants.baseUrl holds at that moment; hostType
 * only chooses the cache slot.
 */
package com.lorvito.sqtwin.api;

import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.app.AppConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the SqtwinApi service on AppConstants.baseUrl (Retrofit, Gson, RxJava 1, OkHttp).
 */
public class ApiClient {
    private static final String CACHE_CONTROL = "no-cache";

    /**
     * Synchronized so two threads asking for the same missing key don't both build a service.
     */
    public static synchronized SqtwinApi getService(int hostType) {
        SqtwinApi service = Api.cache.get(hostType);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            // The Gson converter writes null fields as explicit JSON nulls and reads and writes
            // Date fields in the given pattern, whose Z is a numeric offset such as +0800.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            service = retrofit.create(SqtwinApi.class);
            Api.cache.put(hostType, service);
        }
        return service;
    }

    /**
     * Value of the Cache-Control header that some endpoints take.
     */
    public static String getCacheControl() {
        return CACHE_CONTROL;
    }
}
