package jp.co.calsazo.common.net.rxjava.interceptor;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends HttpLoggingInterceptor output to logcat at debug level.
 */
public class OkHttpLogger implements HttpLoggingInterceptor.Logger {

    private static final String TAG = "OkHttp";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
