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
 * Wires UserDetailsActivity from a UserDetailsModule and an app component. The activity receives
 * only the presenter.
 */
public final class DaggerUserDetailsComponent implements UserDetailsActivityComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<UserDetailsModel> userDetailsModelProvider;

  private d.a.a_2<com.dorrarix.liandu.contract.UserDetailsApi> userDetailsApiProvider;

  private d.a.a_2<com.dorrarix.liandu.contract.SubscribeView> userDetailsViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private CacheProviderFactory cacheProvider;

  private d.a.a_2<UserDetailsPresenter> userDetailsPresenterProvider;

  /**
   * Only reachable through Builder.build, which has already rejected a missing module or app
   * component.
   */
  private DaggerUserDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each factory gets a provider field's current value, so assignment order is a dependency order.
   * The wrappers feed the model, the model feeds the API binding, and everything feeds the
   * presenter. Moving a line above its inputs would pass null.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The arguments app manager, gson and application must follow the factory's parameter order.
    this.userDetailsModelProvider =
        c.c.a_2.b(
            UserDetailsModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    this.userDetailsApiProvider =
        c.c.a_2.b(
            UserDetailsFactory.create(
                builder.userDetailsModule, userDetailsModelProvider));
    // Depends only on the module, unlike the API binding above it.
    this.userDetailsViewProvider =
        c.c.a_2.b(
            UserDetailsViewProvider.create(builder.userDetailsModule));
    // These are consumed only by the presenter factory, so they must stay above it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProviderFactory(builder.appComponent);
    // Takes six providers, all set above, in the factory's parameter order.
    this.userDetailsPresenterProvider =
        c.c.a_2.b(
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
   * Gets a presenter from the provider each time it runs and returns the same activity it
   * received.
   */
  private UserDetailsActivity injectUserDetails(UserDetailsActivity instance) {
    com.jess.arms.base.c_2.a(instance, userDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * The wrapper classes below keep only the app component and query it on each get call, not when
   * they are created.
   */
  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      com.jess.arms.b.g appManager = appComponent.e();
      c.c.c_2.a(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.a();
      c.c.c_2.a(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class CacheProviderFactory implements d.a.a_2<com.jess.arms.b.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProviderFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.c_2 get() {
      com.jess.arms.b.c_2 cache = appComponent.c();
      c.c.c_2.a(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }

  private static class ErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.g();
      c.c.c_2.a(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  private static class GsonProvider implements d.a.a_2<com.google.gson.e_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e_2 get() {
      com.google.gson.e_2 gson = appComponent.f();
      c.c.c_2.a(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      com.jess.arms.http.f.c_2 imageLoader = appComponent.h();
      c.c.c_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * Both fields must be set before build. A repeated setter call overwrites the earlier value.
   */
  public static final class Builder {
    private UserDetailsModule userDetailsModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if both are missing the message names UserDetailsModule.
     */
    public UserDetailsActivityComponent build() {
      if (userDetailsModule == null) {
        throw new IllegalStateException(UserDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserDetailsComponent(this);
    }

    public Builder userDetailsModule(UserDetailsModule userDetailsModule) {
      c.c.c_2.a(userDetailsModule);
      this.userDetailsModule = userDetailsModule;
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
