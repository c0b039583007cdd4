// Stand-in for MVPArms (com.jess.arms) 2.3.5: makes the application's Gson.
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class AppModule {

    private AppModule() {
    }

    /** Changes the GsonBuilder before the application's Gson is made. */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public static Gson provideGson(Context context, @Nullable GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(context, builder);
        }
        return builder.create();
    }
}
