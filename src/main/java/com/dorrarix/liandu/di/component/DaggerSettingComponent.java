/*
 * Produces the settings screen's presenter from a SettingModule and an AppComponent and assigns it
 * to a SettingActivity. Once build() has confirmed both inputs, initialize sets up the providers
 * in dependency order. The model uses the repository manager, Gson and Application, the VersionApi
 * joins the module with that model, and the VersionView comes from the module. The presenter
 * collects these plus the error handler, image loader and app manager. The model, VersionApi,
 * VersionView and presenter are created lazily and only once per component, while app-wide values
 * are read through the AppComponent each time.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.VersionApi;
import com.dorrarix.liandu.contract.VersionView;
import com.dorrarix.liandu.di.factory.SettingContractFactory;
import com.dorrarix.liandu.di.factory.SettingModule;
import com.dorrarix.liandu.di.factory.SettingViewFactory;
import com.dorrarix.liandu.mvp.model.SettingModel;
import com.dorrarix.liandu.mvp.model.SettingModelFactory;
import com.dorrarix.liandu.mvp.presenter.SettingPresenter;
import com.dorrarix.liandu.mvp.presenter.SettingPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.SettingActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Handed out as a SettingActivityInjector, so only inject is visible to callers.
 */
public final class DaggerSettingComponent implements SettingActivityInjector {
    private CacheProvider cacheProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private Provider<SettingModel> modelProvider;

    private Provider<VersionApi> dataProvider;

    private Provider<VersionView> commonDataProvider;

    private RxErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    private Provider<SettingPresenter> presenterProvider;

    private DaggerSettingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Lines run in dependency order: each provider field is read by the factory on a later line,
     * so reordering would pass a null provider in. Construction of the real objects waits for the
     * first get().
     */
    private void initialize(final Builder builder) {
        this.cacheProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // After the first get() builds the SettingModel, DoubleCheck returns the same model for
        // the rest of this component's life.
        this.modelProvider = DoubleCheck.provider(SettingModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
        // SettingContractFactory pairs the module with the cached model to create the VersionApi.
        this.dataProvider = DoubleCheck.provider(SettingContractFactory.create(builder.module, modelProvider));
        // The VersionView comes from the module only, and it is cached so the presenter reuses it.
        this.commonDataProvider = DoubleCheck.provider(SettingViewFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Requesting presenterProvider is what triggers object creation for this screen, and the
        // resulting presenter is then cached.
        this.presenterProvider = DoubleCheck.provider(SettingPresenterFactory.create(dataProvider, commonDataProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(SettingActivity activity) {
        injectActivity(activity);
    }

    /**
     * Uses the base-activity injector to set the presenter. A second activity injected by this
     * component gets the identical presenter.
     */
    private SettingActivity injectActivity(SettingActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * No cache: appComponent.appManager() is queried for each request and must not return null.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's image loader on every get() after a null check.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the RxErrorHandler through the AppComponent each time and rejects null.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Application to two consumers, the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provides the repository manager that the model factory needs; null throws
     * NullPointerException.
     */
    private static class CacheProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        CacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the SettingModule and AppComponent until build(). The setters reject null and allow
     * chaining.
     */
    public static final class Builder {
        private SettingModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the AppComponent, and throws IllegalStateException naming
         * the first missing one. Only when both are present does it construct the component.
         */
        public SettingActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }

        public Builder setModule(SettingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
