/*
 * Connects the search screen's parts: a SearchModule and an AppComponent go in, and a
 * SearchPresenter comes out and is set on a SearchActivity. initialize orders the providers so
 * each one exists before it is passed on. The model draws on the AppComponent's repository
 * manager, Gson and Application, and the SearchApi comes from the module and model. The HotKeyView
 * comes from the module, and the presenter gathers those with the error handler, image loader and
 * app manager. The model, SearchApi, HotKeyView and presenter are memoized for the life of this
 * component.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.SearchApi;
import com.dorrarix.liandu.contract.HotKeyView;
import com.dorrarix.liandu.di.factory.SearchContractFactory;
import com.dorrarix.liandu.di.factory.SearchModule;
import com.dorrarix.liandu.di.factory.SearchViewFactory;
import com.dorrarix.liandu.mvp.model.SearchModel;
import com.dorrarix.liandu.mvp.model.SearchModelFactory;
import com.dorrarix.liandu.mvp.presenter.SearchPresenter;
import com.dorrarix.liandu.mvp.presenter.SearchPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.SearchActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Exposed through SearchActivityInjector, so holders of the built object can call only inject.
 */
public final class DaggerSearchComponent implements SearchActivityInjector {
    private CacheProvider cacheProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private Provider<SearchModel> modelProvider;

    private Provider<SearchApi> dataProvider;

    private Provider<HotKeyView> commonDataProvider;

    private RxErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    private Provider<SearchPresenter> presenterProvider;

    private DaggerSearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Factories capture the provider fields passed to them when created, so each field must be
     * assigned before the line that uses it. For instance, modelProvider precedes dataProvider,
     * and both precede presenterProvider.
     */
    private void initialize(final Builder builder) {
        this.cacheProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Wrapping in DoubleCheck means one SearchModel per component: the first get() constructs
        // it, and later calls reuse it.
        this.modelProvider = DoubleCheck.provider(SearchModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
        // SearchContractFactory gets the module and the cached model, so the SearchApi built here
        // wraps that single model.
        this.dataProvider = DoubleCheck.provider(SearchContractFactory.create(builder.module, modelProvider));
        // The HotKeyView depends only on the module and is likewise cached after its first
        // creation.
        this.commonDataProvider = DoubleCheck.provider(SearchViewFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter is the root of the graph; requesting it triggers creation of whatever
        // inputs its factory asks for.
        this.presenterProvider = DoubleCheck.provider(SearchPresenterFactory.create(dataProvider, commonDataProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(SearchActivity activity) {
        injectActivity(activity);
    }

    /**
     * Fetches the memoized presenter and assigns it to the activity's presenter field. Repeated
     * inject calls on one component reuse that presenter.
     */
    private SearchActivity injectActivity(SearchActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * A thin pass-through to appComponent.appManager(); a null value throws NullPointerException
     * with the message shown.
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
     * Re-fetches the image loader on every get() rather than caching it.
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
     * Gives the presenter factory the AppComponent's error handler, checked for null on each call.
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
     * Feeds both the model and the presenter with the Application taken from the AppComponent.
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
     * Hands the AppComponent's repository manager to the model factory; null aborts with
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
     * Unlike some sibling builders, its setters are named setModule and setAppComponent. Both
     * reject null and return the builder.
     */
    public static final class Builder {
        private SearchModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException if either input is absent. For example,
         * setAppComponent(...) alone then build() reports "…SearchModule must be set".
         */
        public SearchActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(this);
        }

        public Builder setModule(SearchModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
