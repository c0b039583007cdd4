// Stand-in for MVPArms (com.jess.arms) 2.3.5: makes the OkHttpClient, the Retrofit and the RxCache
// of the application, each open to the app's configuration.
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.RequestInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    /** Changes the Retrofit.Builder before the application's Retrofit is made. */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /** Changes the OkHttpClient.Builder before the application's client is made. */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /**
     * Changes the RxCache.Builder; returning an RxCache uses it, returning null lets the framework
     * finish the builder with its own cache directory.
     */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    public static OkHttpClient provideClient(Context context, @Nullable GlobalHttpHandler handler,
                                             RequestInterceptor.Level level,
                                             @Nullable OkhttpConfiguration configuration) {
        // RequestInterceptor is added as an application interceptor that carries the
        // GlobalHttpHandler; MVPArms adds it as a network interceptor and runs the handler's
        // before-request hook in an interceptor of its own.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(handler, level));
        if (configuration != null) {
            configuration.configOkhttp(context, builder);
        }
        return builder.build();
    }

    public static Retrofit provideRetrofit(Context context, HttpUrl baseUrl, OkHttpClient client, Gson gson,
                                           @Nullable RetrofitConfiguration configuration) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client);
        if (configuration != null) {
            configuration.configRetrofit(context, builder);
        }
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    public static RxCache provideRxCache(Context context, File cacheDirectory, Gson gson,
                                         @Nullable RxCacheConfiguration configuration) {
        RxCache.Builder builder = new RxCache.Builder();
        if (configuration != null) {
            RxCache rxCache = configuration.configRxCache(context, builder);
            if (rxCache != null) {
                return rxCache;
            }
        }
        File directory = new File(cacheDirectory, "RxCache");
        directory.mkdirs();
        return builder.persistence(directory, gson);
    }
}
