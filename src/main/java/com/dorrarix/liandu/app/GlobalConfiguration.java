package com.dorrarix.liandu.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.a.b.a_2;
import com.jess.arms.a.b.o;
import com.jess.arms.b.e_2;
import com.jess.arms.http.RequestInterceptor;
import com.squareup.leakcanary.RefWatcher;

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
public final class GlobalConfiguration implements e_2 {

    /**
     * 使用 {@link o.b_2}
     * 可以给框架配置一些配置参数
     */
    @Override
    public void a(Context context, o.b_2 builder) {
        builder.a(RequestInterceptor.Level.NONE)
                .a("https://www.app-host.example")
                .a(new SignRequestInterceptor(context))
                .a(new HttpErrorListener())
                .a((a_2.a_3) (appContext, gsonBuilder) -> {
                    gsonBuilder.c();
                    gsonBuilder.b();
                })
                .a((com.jess.arms.a.b.f_2.c_2) (appContext, retrofitBuilder) -> {
                })
                .a((com.jess.arms.a.b.f_2.b_2) (appContext, okHttpBuilder) -> {
                    okHttpBuilder.writeTimeout(10L, TimeUnit.SECONDS);   // 写超时 10s
                    //使用一行代码监听 Retrofit／Okhttp 上传下载進度监听
                    ProgressManager.getInstance().with(okHttpBuilder);
                    //使用RetrofitUrlManager切换BaseUrl
                    RetrofitUrlManager.getInstance().with(okHttpBuilder);
                })
                .a((appContext, cacheBuilder) -> {
                    cacheBuilder.a(true);
                    return null;
                });
    }

    @Override
    public void b(Context context, List<com.jess.arms.base.h.e_2> lifecycles) {
        //向 Application 的生命周期中注入一些逻辑
        lifecycles.add(new AppInitializer());
    }

    @Override
    public void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //向 Activity 的生命周期中注入一些逻辑
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // 保留 Fragment 实例, 配置变化时不重新创建
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                RefWatcher refWatcher = (RefWatcher) com.jess.arms.c.a_2.a(f.getActivity()).i().get(RefWatcher.class.getName());
                refWatcher.watch(f);
            }
        });
    }
}
