/*
 * Builds and holds the object graph that gives a GradeRegulationActivity its presenter. A Builder
 * takes a GradeRegulationModule and a jess.arms AppComponent. build() checks both inputs, and the
 * private constructor then wires every provider in initialize(). Six small nested providers read
 * app-wide objects from the AppComponent. The model, the QueryModel, the NewsView and the
 * presenter are each wrapped in DoubleCheck, so one component creates each of them at most once.
 * inject() fetches the presenter and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.NewsView;
import com.dorrarix.liandu.contract.QueryModel;
import com.dorrarix.liandu.di.factory.GradeRegulationContractFactory;
import com.dorrarix.liandu.di.factory.GradeRegulationModule;
import com.dorrarix.liandu.di.factory.GradeRegulationViewFactory;
import com.dorrarix.liandu.mvp.model.GradeRegulationModel;
import com.dorrarix.liandu.mvp.model.GradeRegulationModelFactory;
import com.dorrarix.liandu.mvp.presenter.GradeRegulationPresenter;
import com.dorrarix.liandu.mvp.presenter.GradeRegulationPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.GradeRegulationActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * initialize() assigns every provider field once and never reassigns it, so the graph is fixed for
 * the life of one component instance.
 */
public final class DaggerGradeRegulationComponent implements GradeRegulationInjector {
    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Cached: the first get() builds one GradeRegulationModel, and every later get() returns that
     * same object.
     */
    private javax.inject.Provider<GradeRegulationModel> modelProvider;

    /**
     * Holds a QueryModel that the module produces from the cached model, created at most once.
     */
    private javax.inject.Provider<QueryModel> viewProvider;

    /**
     * Holds the NewsView built by the module alone, also created at most once per component.
     */
    private javax.inject.Provider<NewsView> dataSourceProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ClientProvider clientProvider;

    private ExtrasProvider extrasProvider;

    /**
     * Last link of the graph. Because it is cached, repeated inject() calls on the same component
     * receive the same presenter instance.
     */
    private javax.inject.Provider<GradeRegulationPresenter> presenterProvider;

    /**
     * This is the only way to get a Builder, because the Builder constructor is private, and a
     * component only comes from Builder.build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the instance it was given, but inject() ignores that return value.
     */
    private GradeRegulationActivity injectActivity(
      GradeRegulationActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Private, so components can only be made through Builder.build(), which has already checked
     * both inputs.
     */
    private DaggerGradeRegulationComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Order matters here: any field that a later factory call reads must already be assigned, or
     * that factory receives null. For example, modelProvider is set before viewProvider, and
     * presenterProvider comes last because it uses six of the fields.
     */
    private void initialize(final Builder builder) {
        this.appManagerProvider =
            new AppManagerProvider(builder.appComponent);

        this.gsonProvider =
            new GsonProvider(builder.appComponent);

        this.applicationProvider =
            new ApplicationProvider(builder.appComponent);

        // The model takes the repository manager, Gson and Application providers, and DoubleCheck
        // makes it a per-component singleton.
        this.modelProvider =
            DoubleCheck.provider(
                GradeRegulationModelFactory.create(
                    appManagerProvider, gsonProvider, applicationProvider));

        // Built from the module and the cached model provider, so this must follow the
        // modelProvider assignment.
        this.viewProvider =
            DoubleCheck.provider(
                GradeRegulationContractFactory.create(
                    builder.gradeRegulationModule, modelProvider));

        // Depends only on the module, so it only has to come before the presenter.
        this.dataSourceProvider =
            DoubleCheck.provider(
                GradeRegulationViewFactory.create(builder.gradeRegulationModule));

        this.rxErrorHandlerProvider =
            new RxErrorHandlerProvider(builder.appComponent);

        this.clientProvider =
            new ClientProvider(builder.appComponent);

        this.extrasProvider =
            new ExtrasProvider(builder.appComponent);

        // Argument order must match GradeRegulationPresenterFactory.create: QueryModel, NewsView,
        // RxErrorHandler, Application, then the ImageLoader from clientProvider and the AppManager
        // from extrasProvider. applicationProvider is shared with the model above.
        this.presenterProvider =
            DoubleCheck.provider(
                GradeRegulationPresenterFactory.create(
                    viewProvider,
                    dataSourceProvider,
                    rxErrorHandlerProvider,
                    applicationProvider,
                    clientProvider,
                    extrasProvider));
    }

    /**
     * It may be called for several activities, and they then share this component's single
     * presenter.
     */
    @Override
    public void inject(GradeRegulationActivity activity) {
        injectActivity(activity);
    }

    /**
     * Collects the two required inputs. Each field stays null until its setter is called.
     */
    public static final class Builder {
        private GradeRegulationModule gradeRegulationModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. A missing module fails with
         * "com.dorrarix.liandu.di.factory.GradeRegulationModule must be set".
         */
        public GradeRegulationInjector build() {
            // The module is checked before appComponent, so when both are missing only the module
            // message is thrown.
            if (gradeRegulationModule == null) {
                throw new IllegalStateException(GradeRegulationModule.class.getCanonicalName()
                    + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The constructor reads the builder's fields once, so setters called after build() do
            // not change this component.
            return new DaggerGradeRegulationComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException. A second call replaces the earlier
         * module.
         */
        public Builder gradeRegulationModule(GradeRegulationModule gradeRegulationModule) {
            this.gradeRegulationModule = Preconditions.checkNotNull(gradeRegulationModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Supplies an IRepositoryManager by delegating to appComponent.repositoryManager() on every
     * get(), and keeps no cached value.
     */
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * A null from appComponent.repositoryManager() shows up here as a NullPointerException with this message.
         * It happens at injection time, not when the component is built.
         */
        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Calls appComponent.gson() on each get() and rejects null with the same message as the other
     * nested providers.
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
     * Supplies appComponent.application() to both the model factory and the presenter factory.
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
     * Supplies the presenter's RxErrorHandler from appComponent.rxErrorHandler().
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
     * Returns appComponent.imageLoader(), which the presenter receives through clientProvider.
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
     * Returns appComponent.appManager(), the last argument given to the presenter factory.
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
