/*
 * Builds the objects a LoginActivity needs and injects its presenter. A caller gets a Builder,
 * provides a LoginModule and an AppComponent, and calls build(), which refuses a missing input.
 * initialize() then creates providers so that each one exists before anything that reads it. Thin
 * nested providers fetch shared services from the AppComponent every time they are asked. The
 * LoginModel, LoginModel2, LoginView2 and LoginPresenter are cached through DoubleCheck. inject()
 * passes the cached presenter to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.LoginModel2;
import com.dorrarix.liandu.contract.LoginView2;
import com.dorrarix.liandu.di.factory.LoginFactory;
import com.dorrarix.liandu.di.factory.LoginModule;
import com.dorrarix.liandu.di.factory.LoginViewProvider;
import com.dorrarix.liandu.mvp.model.LoginModel;
import com.dorrarix.liandu.mvp.model.LoginModelFactory;
import com.dorrarix.liandu.mvp.presenter.LoginPresenter;
import com.dorrarix.liandu.mvp.presenter.LoginPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.LoginActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements LoginComponent, with every provider field set once during construction.
 */
public final class DaggerLoginComponent implements LoginComponent {
    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Creates one LoginModel on first request and returns it afterwards.
     */
    private javax.inject.Provider<LoginModel> modelProvider;

    /**
     * Holds the LoginModel2 that LoginFactory builds from the module and the cached model.
     */
    private javax.inject.Provider<LoginModel2> viewProvider;

    /**
     * Holds the LoginView2 from LoginViewProvider, which needs only the module.
     */
    private javax.inject.Provider<LoginView2> dataSourceProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ClientProvider clientProvider;

    private ExtrasProvider extrasProvider;

    /**
     * Cached, so all activities injected through this component get the same LoginPresenter.
     */
    private javax.inject.Provider<LoginPresenter> presenterProvider;

    /**
     * Only entry point for building a component, since the constructors are private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fetches the presenter, creating it the first time, and sets it on the activity. inject()
     * does not use the returned instance.
     */
    private LoginActivity injectActivity(LoginActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Called only from Builder.build() once both inputs are known to be non-null.
     */
    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Lines are ordered so that each factory receives fields that are already set. viewProvider
     * uses modelProvider, and presenterProvider uses six fields, so it must be last or it would
     * get nulls.
     */
    private void initialize(final Builder builder) {
        this.appManagerProvider =
            new AppManagerProvider(builder.appComponent);

        this.gsonProvider =
            new GsonProvider(builder.appComponent);

        this.applicationProvider =
            new ApplicationProvider(builder.appComponent);

        // The model is made from the repository manager, Gson and Application, and is kept by
        // DoubleCheck.
        this.modelProvider =
            DoubleCheck.provider(
                LoginModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

        // Must follow modelProvider because LoginFactory consumes it.
        this.viewProvider =
            DoubleCheck.provider(
                LoginFactory.create(builder.loginModule, modelProvider));

        // Only the module is needed, but this must stay ahead of presenterProvider.
        this.dataSourceProvider =
            DoubleCheck.provider(
                LoginViewProvider.create(builder.loginModule));

        this.rxErrorHandlerProvider =
            new RxErrorHandlerProvider(builder.appComponent);

        this.clientProvider =
            new ClientProvider(builder.appComponent);

        this.extrasProvider =
            new ExtrasProvider(builder.appComponent);

        // Argument order for LoginPresenterFactory.create is LoginModel2, LoginView2,
        // RxErrorHandler, Application, ImageLoader via clientProvider, and AppManager via
        // extrasProvider.
        this.presenterProvider =
            DoubleCheck.provider(
                LoginPresenterFactory.create(
                    viewProvider,
                    dataSourceProvider,
                    rxErrorHandlerProvider,
                    applicationProvider,
                    clientProvider,
                    extrasProvider));
    }

    /**
     * Calling this again sets the same cached presenter.
     */
    @Override
    public void inject(LoginActivity activity) {
        injectActivity(activity);
    }

    /**
     * Holds the two required inputs until build().
     */
    public static final class Builder {
        private LoginModule loginModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when an input is missing. A missing module, for
         * example, reads "com.dorrarix.liandu.di.factory.LoginModule must be set".
         */
        public LoginComponent build() {
            // Module first, so if both inputs are absent the message names LoginModule.
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName()
                    + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder's fields here, so later setter calls do not alter
            // it.
            return new DaggerLoginComponent(this);
        }

        /**
         * Null causes an immediate NullPointerException, and calling again overwrites the previous
         * module.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        /**
         * Same immediate null rejection as the module setter.
         */
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Gives an IRepositoryManager taken from appComponent.repositoryManager() on every get(), with
     * nothing stored.
     */
    private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * A null from appComponent.repositoryManager() throws a NullPointerException with this message when
         * injection happens, not at build().
         */
        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
              "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches Gson from the AppComponent each time, with the shared null check.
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
     * Shared by the model factory and the presenter factory.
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
     * Forwards appComponent.rxErrorHandler() to the presenter.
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
     * Forwards the ImageLoader, the presenter's fifth argument.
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
     * Forwards the AppManager, the presenter's sixth argument.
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
