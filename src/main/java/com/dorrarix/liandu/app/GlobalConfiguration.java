package com.dorrarix.liandu.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.http.RequestInterceptor;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.squareup.leakcanary.RefWatcher;

import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * ================================================
 * GlobalConfiguration (全局配置), 向框架注入配置参数和各生命周期中的逻辑
 * <p>
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {
    /** The server's base URL; the system property "liandu.baseUrl" points the app at another one. */
    public static final String BASE_URL = System.getProperty("liandu.baseUrl", "https://www.app-host.example");
    /** The Qiniu upload host: the SDK's automatic zone, or the host:port of "liandu.baseUrl" when that is set. */
    public static final Zone UPLOAD_ZONE = System.getProperty("liandu.baseUrl") == null ? AutoZone.autoZone
            : new FixedZone(new String[]{URI.create(BASE_URL).getAuthority()});
    /** Where the invite-code cards ("<code>.jpg") are: the image CDN, or "liandu.baseUrl" when that is set. */
    public static final String INVITE_CARD_URL = System.getProperty("liandu.baseUrl") == null ? "http://image.cdn.example/"
            : BASE_URL + "/";

    static {
        // Pointed at another server, the Qiniu SDK must not record or post its upload statistics to its own host.
        if (System.getProperty("liandu.baseUrl") != null) {
            com.qiniu.android.collect.Config.isRecord = false;
            com.qiniu.android.collect.Config.isUpload = false;
        }
    }

    /**
     * 使用 {@link GlobalConfigModule.Builder}
     * 可以给框架配置一些配置参数
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE)
                .baseurl(BASE_URL)
                .globalHttpHandler(new SignRequestInterceptor(context))
                .responseErrorListener(new HttpErrorListener())
                .gsonConfiguration((AppModule.GsonConfiguration) (appContext, gsonBuilder) -> {
                    gsonBuilder.serializeNulls();
                    gsonBuilder.enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((com.jess.arms.di.module.ClientModule.RetrofitConfiguration) (appContext, retrofitBuilder) -> {
                })
                .okhttpConfiguration((com.jess.arms.di.module.ClientModule.OkhttpConfiguration) (appContext, okHttpBuilder) -> {
                    okHttpBuilder.writeTimeout(10L, TimeUnit.SECONDS);   // 写超时 10s
                    //使用一行代码监听 Retrofit／Okhttp 上传下载進度监听
                    ProgressManager.getInstance().with(okHttpBuilder);
                    //使用RetrofitUrlManager切换BaseUrl
                    RetrofitUrlManager.getInstance().with(okHttpBuilder);
                })
                .rxCacheConfiguration((appContext, cacheBuilder) -> {
                    cacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<com.jess.arms.base.delegate.AppLifecycles> lifecycles) {
        //向 Application 的生命周期中注入一些逻辑
        lifecycles.add(new AppInitializer());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //向 Activity 的生命周期中注入一些逻辑
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // 保留 Fragment 实例, 配置变化时不重新创建
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                RefWatcher refWatcher = (RefWatcher) com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(f.getActivity()).extras().get(RefWatcher.class.getName());
                refWatcher.watch(f);
            }
        });
    }
}
