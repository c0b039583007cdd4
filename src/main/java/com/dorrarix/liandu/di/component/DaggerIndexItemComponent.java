/*
 * Wires an IndexItemFragment to its presenter and the objects that presenter needs. Builder
 * collects an IndexItemModule and an AppComponent, build() rejects a missing one, and initialize()
 * connects the providers in dependency order. Six nested providers pass app-wide services through
 * from the AppComponent on each request. The IndexItemModel, NewsInfoModel, TagView and
 * IndexItemPresenter are wrapped in DoubleCheck and so exist once per component. inject() gives
 * the fragment that presenter through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.NewsInfoModel;
import com.dorrarix.liandu.contract.TagView;
import com.dorrarix.liandu.di.factory.IndexItemContractFactory;
import com.dorrarix.liandu.di.factory.IndexItemModule;
import com.dorrarix.liandu.di.factory.IndexItemViewFactory;
import com.dorrarix.liandu.mvp.model.IndexItemModel;
import com.dorrarix.liandu.mvp.model.IndexItemModelFactory;
import com.dorrarix.liandu.mvp.presenter.IndexItemPresenter;
import com.dorrarix.liandu.mvp.presenter.IndexItemPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.IndexItemFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements IndexItemFragmentComponent. Its provider fields are set once in initialize() and not
 * changed afterwards.
 */
public final class DaggerIndexItemComponent implements IndexItemFragmentComponent {
    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * One IndexItemModel per component, made on the first get().
     */
    private javax.inject.Provider<IndexItemModel> modelProvider;

    /**
     * Holds the NewsInfoModel built by the module from the cached model.
     */
    private javax.inject.Provider<NewsInfoModel> viewProvider;

    /**
     * Holds the TagView that the module builds on its own.
     */
    private javax.inject.Provider<TagView> dataSourceProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ClientProvider clientProvider;

    private ExtrasProvider extrasProvider;

    /**
     * Cached presenter, so fragments injected through the same component share one
     * IndexItemPresenter.
     */
    private javax.inject.Provider<IndexItemPresenter> presenterProvider;

    /**
     * The only public way to create a Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks presenterProvider for the presenter, which builds it on first use, then sets it on the
     * fragment. The returned value is discarded by inject().
     */
    private IndexItemFragment injectFragment(IndexItemFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Private: Builder.build() is the single caller and has already validated its inputs.
     */
    private DaggerIndexItemComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Assignments follow dependencies. modelProvider precedes viewProvider, and presenterProvider
     * is last because it reads six earlier fields. A field used before its line has run would
     * still be null.
     */
    private void initialize(final Builder builder) {
        this.appManagerProvider =
            new AppManagerProvider(builder.appComponent);

        this.gsonProvider =
            new GsonProvider(builder.appComponent);

        this.applicationProvider =
            new ApplicationProvider(builder.appComponent);

        // Combines the repository manager, Gson and Application into the model, cached by
        // DoubleCheck.
        this.modelProvider =
            DoubleCheck.provider(
                IndexItemModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // Needs the cached model, so this must come after modelProvider.
        this.viewProvider =
            DoubleCheck.provider(
                IndexItemContractFactory.create(builder.indexItemModule, modelProvider));

        // Depends on the module only.
        this.dataSourceProvider =
            DoubleCheck.provider(
                IndexItemViewFactory.create(builder.indexItemModule));

        this.rxErrorHandlerProvider =
            new RxErrorHandlerProvider(builder.appComponent);

        this.clientProvider =
            new ClientProvider(builder.appComponent);

        this.extrasProvider =
            new ExtrasProvider(builder.appComponent);

        // IndexItemPresenterFactory.create takes, in order, NewsInfoModel, TagView,
        // RxErrorHandler, Application, ImageLoader and AppManager. applicationProvider here is the
        // same object the model uses.
        this.presenterProvider =
            DoubleCheck.provider(
                IndexItemPresenterFactory.create(
                    viewProvider,
                    dataSourceProvider,
                    rxErrorHandlerProvider,
                    applicationProvider,
                    clientProvider,
                    extrasProvider));
    }

    /**
     * Repeated calls inject the one cached presenter.
     */
    @Override
    public void inject(IndexItemFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Gathers a module and an AppComponent, and both must be set before build().
     */
    public static final class Builder {
        private IndexItemModule indexItemModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and appComponent must have been set. Otherwise this throws
         * IllegalStateException, e.g. "com.dorrarix.liandu.di.factory.IndexItemModule must be set".
         */
        public IndexItemFragmentComponent build() {
            // Checked before appComponent, so with neither set the exception names
            // IndexItemModule.
            if (indexItemModule == null) {
                throw new IllegalStateException(IndexItemModule.class.getCanonicalName()
                    + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The new component copies what it needs from the builder now, so changing the builder
            // later does not affect it.
            return new DaggerIndexItemComponent(this);
        }

        /**
         * Throws a NullPointerException immediately for null, and a later call replaces the stored
         * module.
         */
        public Builder indexItemModule(IndexItemModule indexItemModule) {
            this.indexItemModule = Preconditions.checkNotNull(indexItemModule);
            return this;
        }

        /**
         * Null is rejected here too, before build() is reached.
         */
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Provides an IRepositoryManager by calling appComponent.repositoryManager() on each get(),
     * without caching.
     */
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * A null result from appComponent.repositoryManager() becomes a NullPointerException with this message at
         * the time of injection.
         */
        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls appComponent.gson() on each request and applies the same null check.
     */
    private static class GsonProvider implements javax.inject.Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(),
              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Source of the Application shared by the model and the presenter.
     */
    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes through appComponent.rxErrorHandler() for the presenter.
     */
    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes through appComponent.imageLoader(), the presenter's fifth argument.
     */
    private static class ClientProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ClientProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passes through appComponent.appManager(), the presenter's sixth argument.
     */
    private static class ExtrasProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ExtrasProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(),
              "Cannot return null from a non-@Nullable component method");
        }
    }
}
