/*
 * Assembles the objects UserDetailsActivity needs from an app-wide AppComponent and a
 * UserDetailsModule, and the Builder refuses to build until both are set. initialize wraps the
 * AppComponent's repository manager, Gson and Application in providers and builds a cached model
 * from them. It then derives a cached UserDetailsApi and SubscribeView from the module. Finally it
 * adds error handler, image loader and AppManager adapters and a cached presenter that takes six
 * providers. inject asks the presenter provider for its instance and stores it on the activity, so
 * every activity injected by one component receives the same presenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.di.factory.UserDetailsModule;
import com.dorrarix.liandu.di.factory.UserDetailsFactory;
import com.dorrarix.liandu.di.factory.UserDetailsViewProvider;
import com.dorrarix.liandu.mvp.model.UserDetailsModel;
import com.dorrarix.liandu.mvp.model.UserDetailsModelFactory;
import com.dorrarix.liandu.mvp.presenter.UserDetailsPresenter;
import com.dorrarix.liandu.mvp.presenter.UserDetailsPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.UserDetailsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance owns one cached model, API, view and presenter, and building a second component
 * yields fresh ones.
 */
public final class DaggerUserDetailsComponent implements UserDetailsActivityComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private javax.inject.Provider<UserDetailsModel> userDetailsModelProvider;

  private javax.inject.Provider<com.dorrarix.liandu.contract.UserDetailsApi> userDetailsApiProvider;

  private javax.inject.Provider<com.dorrarix.liandu.contract.SubscribeView> userDetailsViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private CacheProviderFactory cacheProvider;

  private javax.inject.Provider<UserDetailsPresenter> userDetailsPresenterProvider;

  /**
   * Private, so only Builder.build creates instances, after checking both inputs.
   */
  private DaggerUserDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order is dependency order. Each factory captures the provider fields as they stand
   * at that moment, so a provider used before its assignment would be passed as null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model takes three AppComponent adapters. DoubleCheck stores the first model made and
    // returns it on every later get.
    this.userDetailsModelProvider =
        dagger.internal.DoubleCheck.provider(
            UserDetailsModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The module turns the cached model into the UserDetailsApi, and this result is cached too.
    this.userDetailsApiProvider =
        dagger.internal.DoubleCheck.provider(
            UserDetailsFactory.create(
                builder.userDetailsModule, userDetailsModelProvider));
    // The view is a SubscribeView supplied by the module with no other dependency.
    this.userDetailsViewProvider =
        dagger.internal.DoubleCheck.provider(
            UserDetailsViewProvider.create(builder.userDetailsModule));
    // These adapters stay unwrapped, so each get calls the AppComponent again and reuse depends on
    // it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProviderFactory(builder.appComponent);
    // Argument order matches the factory's parameters: API, view, error handler, Application,
    // image loader, AppManager.
    this.userDetailsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            UserDetailsPresenterFactory.create(
                userDetailsApiProvider,
                userDetailsViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
  }

  @Override
  public void inject(UserDetailsActivity arg0) {
    injectUserDetails(arg0);
  }

  /**
   * Sets only the presenter member through BaseActivity_MembersInjector. The first call creates
   * the presenter, and later calls reuse it.
   */
  private UserDetailsActivity injectUserDetails(UserDetailsActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, userDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Every adapter below follows one pattern: read from the AppComponent on each get, and throw
   * NullPointerException on a null result.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager appManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  /**
   * Returns the AppComponent's appManager, the presenter's final argument.
   */
  private static class CacheProviderFactory implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProviderFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager cache = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }

  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  /**
   * Gson reaches only the model factory.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      com.google.gson.Gson gson = appComponent.gson();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * The image loader reaches only the presenter.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * Setters reject null at once, and build throws IllegalStateException naming whichever required
   * input is still unset.
   */
  public static final class Builder {
    private UserDetailsModule userDetailsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so with both missing the message names
     * UserDetailsModule.
     */
    public UserDetailsActivityComponent build() {
      if (userDetailsModule == null) {
        throw new IllegalStateException(UserDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserDetailsComponent(this);
    }

    /**
     * A repeat call replaces the stored module, and the method returns this for chaining.
     */
    public Builder userDetailsModule(UserDetailsModule userDetailsModule) {
      dagger.internal.Preconditions.checkNotNull(userDetailsModule);
      this.userDetailsModule = userDetailsModule;
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
