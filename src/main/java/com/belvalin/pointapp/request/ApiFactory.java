/*
 * Hands out the PointApi used for every server call.
 */
package com.belvalin.pointapp.request;

public class ApiFactory {
    private static PointApi mDataApi;

    private static <T> T getAPI(T api, Class<T> tClass) {
        api = new ApiRetrofit().create(tClass);
        return api;
    }

    /**
     * Each call builds a new ApiRetrofit and OkHttp client, so query parameters such as token and
     * uuid reflect the preferences at that moment.
     */
    public static PointApi dataApi() {
        mDataApi = getAPI(mDataApi,PointApi.class);
        return mDataApi;
    }
}
