/*
 * Builds the OkHttpClient behind each ApiRetrofit. It first makes sure a device uuid is saved. It
 * then creates an interceptor that adds the uuid, member number, token, app and OS versions,
 * device OS and a sign value as query parameters. Timeouts, retry on connection failure and a
 * logging interceptor set to no output are added next. On staging, a Basic-auth authenticator is
 * added. When the system property pointapp.server is set, a final interceptor sends every request
 * to that server. All values are read once in the constructor, so later preference changes need a
 * new factory.
 */
package com.belvalin.pointapp.request;

import android.text.TextUtils;

import com.belvalin.pointapp.preference.PointPreference;
import com.belvalin.pointapp.utils.GlobalUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import jp.co.calsazo.common.BaseApplication;
import jp.co.calsazo.common.net.rxjava.interceptor.CommonInterceptor;
import jp.co.calsazo.common.net.rxjava.interceptor.OkHttpLogger;
import jp.co.calsazo.common.utils.SecurityUtils;
import jp.co.calsazo.common.utils.StorageUtil;
import jp.co.calsazo.common.utils.SystemUtils;

import okhttp3.Cache;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * <p>封装OkHttpClient</p>
 */
public class OkHttpFactory {

    /**
     * Both limits are in seconds (see TimeUnit.SECONDS below).
     */
    private static final int TIMEOUT_CONNECTION = 25;
    private static final int TIMEOUT_READ = 25;

    private final OkHttpClient okHttpClient;


    /**
     * Package-private, so only classes in this package, such as ApiRetrofit, build it.
     */
    OkHttpFactory() {
        //UUID
        String uuid = "";
        // The first run makes a uuid and saves it, so every later client sends the same one until
        // clearAllSp empties the key.
        if (TextUtils.isEmpty(PointPreference.getString("uuid"))) {
            uuid = SystemUtils.getUUID();
            PointPreference.save("uuid",uuid);
        } else {
            uuid = PointPreference.getString("uuid");
        }

        //メンバー番号
        String member_no = PointPreference.getString("member_num");
        //Token
        String token = PointPreference.getString("token");

        //暗号化
        String sign = SecurityUtils.encryption("YOUR_SIGN_KEY" + uuid + token);
        //システム現時刻の秒数
        String time = "" + System.currentTimeMillis() / 1000L;

        //CommonInterceptor的创建，在所有的api中添加如下参数
        CommonInterceptor commonInterceptor = new CommonInterceptor
                .Builder()
                .addQueryParam("uuid", uuid)
                .addQueryParam("member_no", member_no)
                .addQueryParam("token", token)
                .addQueryParam("app_version", SystemUtils.getVersionName(BaseApplication.getInstance()))
                .addQueryParam("os_version",  SystemUtils.getSystemVersion())
                .addQueryParam("device_os", SystemUtils.getOS())
                .addQueryParam("sign", sign)
                .build();
        //缓存
        File cacheFile = StorageUtil.getUnderCacheDirectory("mC", false);
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10); // 缓存大小为10M
        //创建日志拦截器并设置日志级别
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogger());
        //可以设置请求过滤的水平,body,basic,headers
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added, so the common parameters are attached
        // before the host rewrite below.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(httpLoggingInterceptor)
                .addInterceptor(commonInterceptor)
                .retryOnConnectionFailure(true)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS);


        // OkHttp calls the authenticator on a 401 challenge; it answers by resending the request
        // with a Basic Authorization header.
        if (GlobalUtils.getInstance().isStaging()) {
            builder.followRedirects(true)
                    .authenticator((route, response) -> {
                        String credential = Credentials.basic("YOUR_BASIC_AUTH_USER", "YOUR_BASIC_AUTH_PASSWORD");
                        return response.request().newBuilder()
                                .header("Authorization", credential)
                                .build();
                    });
        }

        // The setting pointapp.server (for example http://127.0.0.1:8080) sends every request to
        // that server instead of the hosts in the URLs.
        String server = System.getProperty("pointapp.server");
        if (!TextUtils.isEmpty(server)) {
            // A malformed value makes HttpUrl.get throw, which fails building the client.
            HttpUrl target = HttpUrl.get(server);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }

        okHttpClient = builder.build();
    }


    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

}
