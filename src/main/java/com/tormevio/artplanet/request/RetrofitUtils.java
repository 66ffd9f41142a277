/*
 * Builds the Retrofit service for MyWebApi with Gson conversion and RxJava2 calls, and caches it
 * together with the base URL it used. getWebApi compares that URL with the current one on every
 * call and rebuilds client and service only when they differ.
 */
package com.tormevio.artplanet.request;

import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.constant.MyWebApi;
import com.tormevio.artplanet.constant.WebUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one MyWebApi. It is built on first use and again whenever the base URL has changed.
 */
public class RetrofitUtils {

    private static MyWebApi webApi;
    private static String webApiBaseUrl;

    /**
     * The system property artplanet.api.url points the app at another backend; it must end in "/".
     */
    public static String getBaseUrl() {
        return System.getProperty("artplanet.api.url", WebUrl.getApiUrl());
    }

    /**
     * Synchronized so two threads asking at once cannot build two services or leave the URL and
     * service out of step.
     */
    public static synchronized MyWebApi getWebApi() {
        String baseUrl = getBaseUrl();
        if (webApi == null || !baseUrl.equals(webApiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS)
                    .readTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS)
                    .writeTimeout(Constans.DEFAULT_TIME, TimeUnit.SECONDS)
                    .build();
            webApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MyWebApi.class);
            // Stored only after the build succeeds, so a base URL that Retrofit rejects leaves the
            // last working pair in place and is tried again on the next call.
            webApiBaseUrl = baseUrl;
        }
        return webApi;
    }
}
