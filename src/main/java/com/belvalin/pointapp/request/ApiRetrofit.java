/*
 * Builds a Retrofit instance on the client made by OkHttpFactory, with a fixed base URL. Gson
 * parses the response bodies, and the RxJava adapter lets PointApi methods return Observables.
 * Each instance carries its own client.
 */
package com.belvalin.pointapp.request;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>封装Retrofit</p>
 */
public class ApiRetrofit {
    private Retrofit retrofit;

    public ApiRetrofit() {
        //定义OKHTTP
        OkHttpClient client = new OkHttpFactory().getOkHttpClient();

        // PointApi paths begin with "/", so they resolve from the root of this host.
        retrofit = new Retrofit.Builder().client(client).baseUrl("https://api.mall-points.example")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();

    }

    /**
     * @param service class
     * @return t
     */
    public <T> T create(Class<T> service) {
        // Each call returns a fresh proxy for the given interface, backed by this instance's
        // Retrofit.
        return this.retrofit.create(service);
    }
}
