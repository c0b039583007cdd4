/*
 * Assembles the dependencies of an IndexFragment and sets its presenter. The caller obtains a
 * Builder, supplies an IndexModule and an AppComponent, and calls build(). The private constructor
 * then links the providers in initialize(). Shared objects such as the repository manager, Gson
 * and the Application come straight from the AppComponent through small delegating providers. The
 * IndexModel, CategoryModel2, CategoryView and IndexPresenter are held behind DoubleCheck, so they
 * are built lazily and only once per component. inject() hands the presenter to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.CategoryModel2;
import com.dorrarix.liandu.contract.CategoryView;
import com.dorrarix.liandu.di.factory.IndexContractFactory;
import com.dorrarix.liandu.di.factory.IndexModule;
import com.dorrarix.liandu.di.factory.IndexViewFactory;
import com.dorrarix.liandu.mvp.model.IndexModel;
import com.dorrarix.liandu.mvp.model.IndexModelFactory;
import com.dorrarix.liandu.mvp.presenter.IndexPresenter;
import com.dorrarix.liandu.mvp.presenter.IndexPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.IndexFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements IndexFragmentComponent. Each field is written once during construction and then only
 * read.
 */
public final class DaggerIndexComponent implements IndexFragmentComponent {
    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Lazily creates one IndexModel and returns it on every later get().
     */
    private javax.inject.Provider<IndexModel> modelProvider;

    /**
     * Holds the CategoryModel2 that IndexModule derives from the cached model.
     */
    private javax.inject.Provider<CategoryModel2> viewProvider;

    /**
     * Holds the CategoryView that IndexModule supplies without any other dependency.
     */
    private javax.inject.Provider<CategoryView> dataSourceProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ClientProvider clientProvider;

    private ExtrasProvider extrasProvider;

    /**
     * Because this is cached, every fragment injected through this component gets the same
     * IndexPresenter.
     */
    private javax.inject.Provider<IndexPresenter> presenterProvider;

    /**
     * Entry point for creating a component, since neither the Builder constructor nor the
     * component constructor is public.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The first call creates the presenter, and later calls reuse it. The returned fragment is not
     * used by inject().
     */
    private IndexFragment injectFragment(IndexFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Runs only from Builder.build(), after both inputs have been checked.
     */
    private DaggerIndexComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each assignment may read only fields set above it. viewProvider needs modelProvider, and
     * presenterProvider needs six earlier fields, so moving either line upward would pass null to
     * the factory.
     */
    private void initialize(final Builder builder) {
        this.appManagerProvider =
            new AppManagerProvider(builder.appComponent);

        this.gsonProvider =
            new GsonProvider(builder.appComponent);

        this.applicationProvider =
            new ApplicationProvider(builder.appComponent);

        // The repository manager, Gson and Application providers feed the model, and DoubleCheck
        // keeps the result for reuse.
        this.modelProvider =
            DoubleCheck.provider(
                IndexModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // The module turns the cached model into the CategoryModel2, so this line stays below
        // modelProvider.
        this.viewProvider =
            DoubleCheck.provider(
                IndexContractFactory.create(builder.indexModule, modelProvider));

        // Needs only the module, and it must stay above presenterProvider.
        this.dataSourceProvider =
            DoubleCheck.provider(
                IndexViewFactory.create(builder.indexModule));

        this.rxErrorHandlerProvider =
            new RxErrorHandlerProvider(builder.appComponent);

        this.clientProvider =
            new ClientProvider(builder.appComponent);

        this.extrasProvider =
            new ExtrasProvider(builder.appComponent);

        // Positional arguments to IndexPresenterFactory.create: CategoryModel2, CategoryView,
        // RxErrorHandler, Application, ImageLoader (clientProvider) and AppManager
        // (extrasProvider). Swapping two of the same type would still compile.
        this.presenterProvider =
            DoubleCheck.provider(
                IndexPresenterFactory.create(
                    viewProvider,
                    dataSourceProvider,
                    rxErrorHandlerProvider,
                    applicationProvider,
                    clientProvider,
                    extrasProvider));
    }

    /**
     * May be called more than once, and each call sets the same cached presenter.
     */
    @Override
    public void inject(IndexFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Both fields start null and are filled by the setters below.
     */
    public static final class Builder {
        private IndexModule indexModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if either input was never set. For example, a missing
         * module gives "com.dorrarix.liandu.di.factory.IndexModule must be set".
         */
        public IndexFragmentComponent build() {
            // The module check runs first, so a builder missing both inputs reports only the
            // IndexModule message.
            if (indexModule == null) {
                throw new IllegalStateException(IndexModule.class.getCanonicalName()
                    + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // Field values are read during construction, so later setter calls on this builder
            // have no effect on the returned component.
            return new DaggerIndexComponent(this);
        }

        /**
         * A null argument throws a NullPointerException right away, and calling this again
         * overwrites the stored module.
         */
        public Builder indexModule(IndexModule indexModule) {
            this.indexModule = Preconditions.checkNotNull(indexModule);
            return this;
        }

        /**
         * Same null rule as the module setter.
         */
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Returns an IRepositoryManager from appComponent.repositoryManager(). Nothing is cached, so
     * each get() asks again.
     */
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * If appComponent.repositoryManager() returns null, this throws a NullPointerException with the given
         * message during injection rather than at build().
         */
        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Delegates each get() to appComponent.gson(), with the shared null check.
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
     * The Application it returns is used by both the model and the presenter factories.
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
     * Delegates to appComponent.rxErrorHandler() for the presenter.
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
     * Returns the AppComponent's ImageLoader, which the presenter receives as its fifth argument.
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
     * Returns the AppComponent's AppManager, which is the presenter's sixth argument.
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
