/*
 * Wires the event-sharing screen: it turns an EventsShareModule and an AppComponent into an
 * EventsSharePresenter and places it on an EventsShareActivity. After build() confirms both
 * inputs, initialize links providers in dependency order: repository manager, Gson and Application
 * feed the model; the module and model give a FollowApi; the module gives an EventShareView; all
 * of these plus the error handler, image loader and app manager go to the presenter factory. The
 * middle four objects are cached per component instance, while app-wide lookups happen on every
 * request.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.EventShareView;
import com.dorrarix.liandu.contract.FollowApi;
import com.dorrarix.liandu.di.factory.EventsShareFactory;
import com.dorrarix.liandu.di.factory.EventsShareModule;
import com.dorrarix.liandu.di.factory.FragmentProvider;
import com.dorrarix.liandu.mvp.model.EventsShareModel;
import com.dorrarix.liandu.mvp.model.EventsShareModelFactory;
import com.dorrarix.liandu.mvp.presenter.EventsSharePresenter;
import com.dorrarix.liandu.mvp.presenter.EventsSharePresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.EventsShareActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Callers receive this object only as an EventsShareActivityInjector, so inject is the sole public
 * entry besides builder().
 */
public final class DaggerEventsShareComponent implements EventsShareActivityInjector {
    private CacheProvider cacheProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private Provider<EventsShareModel> modelProvider;

    private Provider<FollowApi> dataProvider;

    private Provider<EventShareView> commonDataProvider;

    private RxErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    private Provider<EventsSharePresenter> presenterProvider;

    private DaggerEventsShareComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every factory is handed providers that were assigned on earlier lines; moving a line above
     * its inputs would pass null into that factory. Only provider objects are created here, and
     * the real objects wait for the first get().
     */
    private void initialize(final Builder builder) {
        this.cacheProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Cached: the first get() creates the EventsShareModel, and each later get() returns that
        // object.
        this.modelProvider = DoubleCheck.provider(EventsShareModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
        // EventsShareFactory combines the module with the cached model, so the FollowApi and the
        // presenter see one shared model.
        this.dataProvider = DoubleCheck.provider(EventsShareFactory.create(builder.module, modelProvider));
        // FragmentProvider reads the EventShareView from the module; it needs no model.
        this.commonDataProvider = DoubleCheck.provider(FragmentProvider.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory takes six providers, cached and uncached alike, and DoubleCheck
        // makes the resulting presenter a single instance for this component.
        this.presenterProvider = DoubleCheck.provider(EventsSharePresenterFactory.create(dataProvider, commonDataProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(EventsShareActivity activity) {
        injectActivity(activity);
    }

    /**
     * Sets the activity's presenter through the base-activity injector. Injecting two activities
     * with one component gives both the same presenter object.
     */
    private EventsShareActivity injectActivity(EventsShareActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Looks up the app manager on each get(), keeps nothing, and throws NullPointerException if
     * the AppComponent returns null.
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
     * Passes through appComponent.imageLoader() with the same null check, so a missing image
     * loader surfaces when the presenter is built.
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
     * Re-reads the RxErrorHandler from the AppComponent for every request.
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
     * Shared by the model and presenter factories; each get() returns appComponent.application()
     * or throws on null.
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
     * Reads the repository manager from the AppComponent; a null result stops model creation with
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
     * Gathers the module and AppComponent. Null arguments fail immediately inside the setters
     * rather than at build().
     */
    public static final class Builder {
        private EventsShareModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so a builder with neither set reports
         * only EventsShareModule's name in the IllegalStateException.
         */
        public EventsShareActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(EventsShareModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEventsShareComponent(this);
        }

        public Builder eventsShareModule(EventsShareModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
