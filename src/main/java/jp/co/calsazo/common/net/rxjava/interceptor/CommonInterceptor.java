package jp.co.calsazo.common.net.rxjava.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Appends a fixed set of query parameters to the URL of every request passing through it.
 */
public class CommonInterceptor implements Interceptor {

    private final Map<String, String> mQueryParams;

    private CommonInterceptor(Builder builder) {
        mQueryParams = new LinkedHashMap<>(builder.mQueryParams);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // Added in builder order; a name already in the URL gets a second value.
        for (Map.Entry<String, String> entry : mQueryParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request newRequest = request.newBuilder()
                .url(urlBuilder.build())
                .build();
        return chain.proceed(newRequest);
    }

    public static class Builder {

        private final Map<String, String> mQueryParams = new LinkedHashMap<>();

        /**
         * Adding the same name again replaces the earlier value.
         */
        public Builder addQueryParam(String name, String value) {
            mQueryParams.put(name, value);
            return this;
        }

        public CommonInterceptor build() {
            return new CommonInterceptor(this);
        }
    }
}
