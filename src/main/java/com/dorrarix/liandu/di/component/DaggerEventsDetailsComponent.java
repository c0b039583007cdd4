/*
 * Builds the object graph for the events-details screen and hands its presenter to an
 * EventsDetailsActivity. The Builder takes an EventsDetailsModule and an AppComponent, and build()
 * checks that both are set. The constructor then runs initialize, which chains providers: app-wide
 * services feed the model, the model and module feed the DownloadApi, and those together with more
 * app-wide services feed the presenter. inject pulls the presenter and stores it on the activity.
 * The model, DownloadApi, view and presenter are each made once per component instance, while the
 * app-wide services are fetched from the AppComponent on every request.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.DownloadApi;
import com.dorrarix.liandu.contract.EventDetailView;
import com.dorrarix.liandu.di.factory.EventsDetailsContractFactory;
import com.dorrarix.liandu.di.factory.EventsDetailsModule;
import com.dorrarix.liandu.di.factory.EventsDetailsViewFactory;
import com.dorrarix.liandu.mvp.model.EventsDetailsModel;
import com.dorrarix.liandu.mvp.model.EventsDetailsModelFactory;
import com.dorrarix.liandu.mvp.presenter.EventsDetailsPresenter;
import com.dorrarix.liandu.mvp.presenter.EventsDetailsPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.EventsDetailsActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance keeps its own cached model, API, view and presenter, so two components built from
 * the same AppComponent give two distinct presenters.
 */
public final class DaggerEventsDetailsComponent implements EventsDetailsActivityInjector {
    private CacheProvider cacheProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private Provider<EventsDetailsModel> modelProvider;

    private Provider<DownloadApi> dataProvider;

    private Provider<EventDetailView> commonDataProvider;

    private RxErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    private Provider<EventsDetailsPresenter> presenterProvider;

    private DaggerEventsDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider is passed into a later factory when that factory is
     * created. Assigning dataProvider before modelProvider, for example, would hand
     * EventsDetailsContractFactory a null model provider. No model, API or presenter is built
     * here; they appear on the first get().
     */
    private void initialize(final Builder builder) {
        this.cacheProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the first get() build the model, and every later get() returns that
        // same instance, even when called from several threads.
        this.modelProvider = DoubleCheck.provider(EventsDetailsModelFactory.create(cacheProvider, gsonProvider, applicationProvider));
        // The API is built from the module and the cached model, so it shares the one model
        // instance of this graph.
        this.dataProvider = DoubleCheck.provider(EventsDetailsContractFactory.create(builder.module, modelProvider));
        // The view comes from the module alone, and the cache gives the presenter the same view
        // object each time.
        this.commonDataProvider = DoubleCheck.provider(EventsDetailsViewFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The four app-wide providers consult the AppComponent on each get(), while the API and
        // view providers return their cached objects.
        this.presenterProvider = DoubleCheck.provider(EventsDetailsPresenterFactory.create(dataProvider, commonDataProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(EventsDetailsActivity activity) {
        injectActivity(activity);
    }

    /**
     * The first call makes presenterProvider build the presenter. Later calls, even for another
     * activity injected through this component, set the same cached presenter instance.
     */
    private EventsDetailsActivity injectActivity(EventsDetailsActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * No caching here: each get() asks appComponent.appManager() again, and a null result throws
     * NullPointerException with the message below.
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
     * Forwards every get() to appComponent.imageLoader() and turns a null return into
     * NullPointerException.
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
     * Supplies the error handler given to the presenter factory, re-read from the AppComponent on
     * each request.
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
     * Used twice, by the model factory and by the presenter factory; both receive whatever
     * appComponent.application() returns at call time.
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
     * Supplies the repository manager from the AppComponent, which is the first input to the model
     * factory.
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
     * Holds the two required inputs. Each setter rejects null at once and returns the builder for
     * chaining, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        private EventsDetailsModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing input fails here, not later at injection. For example, build() without
         * eventsDetailsModule(...) throws IllegalStateException naming EventsDetailsModule
         * followed by " must be set". The module is checked first, so when both are missing only
         * the module is reported.
         */
        public EventsDetailsActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(EventsDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEventsDetailsComponent(this);
        }

        public Builder eventsDetailsModule(EventsDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
