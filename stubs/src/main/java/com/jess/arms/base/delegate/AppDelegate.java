// Stand-in for MVPArms (com.jess.arms) 2.3.5: what BaseApplication does. It reads the ConfigModules
// named in the manifest (<meta-data android:name="<class>" android:value="ConfigModule"/>), applies
// their options, runs the AppLifecycles they add, registers the activity and fragment lifecycle
// callbacks they add, and builds the AppComponent.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public class AppDelegate implements App, AppLifecycles {
    private static final String MODULE_VALUE = "ConfigModule";
    /** At most this many entries are kept in extras(). */
    private static final int EXTRAS_MAX_SIZE = 500;

    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles;
    private Application mApplication;
    private AppComponent mAppComponent;
    private Application.ActivityLifecycleCallbacks mFrameworkLifecycle;

    public AppDelegate(@NonNull Context context) {
        this.mModules = parseConfigModules(context);
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        this.mApplication = application;
        this.mAppComponent = buildAppComponent(application);
        // Unlike MVPArms, no RxLifecycle activity callbacks or component callbacks are registered,
        // and the ConfigModules are not stored in extras().
        mFrameworkLifecycle = new FrameworkLifecycle(mAppComponent.appManager());
        application.registerActivityLifecycleCallbacks(mFrameworkLifecycle);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mFrameworkLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mFrameworkLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        mFrameworkLifecycle = null;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppComponent,
                "AppComponent is not built yet: the Application's onCreate has not run");
        return mAppComponent;
    }

    /**
     * The objects are wired by hand from the ConfigModules' options and shared through an
     * anonymous AppComponent, where MVPArms builds its component with Dagger.
     */
    private AppComponent buildAppComponent(final Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        final GlobalConfigModule config = builder.build();
        final Gson gson = AppModule.provideGson(application, config.provideGsonConfiguration());
        final AppManager appManager = new AppManager(application);
        final RxErrorHandler errorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.provideResponseErrorListener())
                .build();
        final ImageLoader imageLoader = new ImageLoader(config.provideImageLoaderStrategy());
        final Cache<String, Object> extras = new LruCache<>(EXTRAS_MAX_SIZE);
        final IRepositoryManager repositoryManager = new RepositoryManager(
                () -> {
                    OkHttpClient client = ClientModule.provideClient(application, config.provideGlobalHttpHandler(),
                            config.providePrintHttpLogLevel(), config.provideOkhttpConfiguration());
                    return ClientModule.provideRetrofit(application, config.provideBaseUrl(), client, gson,
                            config.provideRetrofitConfiguration());
                },
                () -> ClientModule.provideRxCache(application, config.provideCacheFile(application), gson,
                        config.provideRxCacheConfiguration()));
        return new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }

            @Override
            public Cache<String, Object> extras() {
                return extras;
            }
        };
    }

    private static List<ConfigModule> parseConfigModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to read the ConfigModules from the manifest", e);
        }
        if (metaData != null) {
            for (String key : metaData.keySet()) {
                if (MODULE_VALUE.equals(metaData.get(key))) {
                    modules.add(newModule(key));
                }
            }
        }
        return modules;
    }

    private static ConfigModule newModule(String className) {
        Object module;
        try {
            module = Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to make the ConfigModule " + className, e);
        }
        if (!(module instanceof ConfigModule)) {
            throw new RuntimeException(className + " does not implement ConfigModule");
        }
        return (ConfigModule) module;
    }

    /**
     * Keeps the AppManager's activity stack and registers the ConfigModules' fragment callbacks
     * with every FragmentActivity (for its nested fragments too).
     */
    private final class FrameworkLifecycle implements Application.ActivityLifecycleCallbacks {
        private final AppManager mAppManager;

        FrameworkLifecycle(AppManager appManager) {
            this.mAppManager = appManager;
        }

        /**
         * Only the activity stack and the ConfigModules' fragment callbacks are handled here;
         * MVPArms also sets up each IActivity's injection and event bus registration from this
         * callback and registers its own fragment callbacks, which in this stub BaseActivity and
         * BaseFragment do themselves.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mAppManager.addActivity(activity);
            if (activity instanceof FragmentActivity) {
                if (mFragmentLifecycles == null) {
                    mFragmentLifecycles = new ArrayList<>();
                    for (ConfigModule module : mModules) {
                        module.injectFragmentLifecycle(mApplication, mFragmentLifecycles);
                    }
                }
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    manager.registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mAppManager.setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        /**
         * Does nothing here, so the current activity stays set after it stops; MVPArms's lifecycle
         * clears it when the stopped activity is the current one.
         */
        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mAppManager.removeActivity(activity);
        }
    }
}
