package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.HomeApi;
import com.dorrarix.liandu.contract.PermissionView;
import com.dorrarix.liandu.di.factory.WelcomeModule;
import com.dorrarix.liandu.di.factory.WelcomeModule_DataSourceFactory;
import com.dorrarix.liandu.di.factory.WelcomeModule_ServiceFactory;
import com.dorrarix.liandu.mvp.model.WelcomeModel;
import com.dorrarix.liandu.mvp.model.WelcomeModelFactory;
import com.dorrarix.liandu.mvp.presenter.WelcomePresenter;
import com.dorrarix.liandu.mvp.presenter.WelcomePresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.WelcomeActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Links the welcome activity to its presenter. Instances come only through the builder, and every
 * provider field is assigned once, inside initialize.
 */
public final class WelcomeComponentImpl implements WelcomeActivityInjector {
  private d.a.a_2<WelcomeModel> welcomeModelProvider2;

  private d.a.a_2<HomeApi> dataSourceProvider;

  private d.a.a_2<PermissionView> serviceProvider;

  private d.a.a_2<WelcomePresenter> welcomePresenterProvider;

  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Private so that construction always passes through build() and its required-value checks.
   */
  private WelcomeComponentImpl(WelcomeComponentBuilder builder) {
    initialize(builder);
  }

  public static WelcomeComponentBuilder builder() {
    return new WelcomeComponentBuilder();
  }

  /**
   * Dependency order is required. The adapters exist before the model factory uses them, the model
   * provider before the data-source provider, and all six presenter inputs before the presenter
   * factory. Reordering would pass null fields into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final WelcomeComponentBuilder builder) {

    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.welcomeModelProvider2 =
        c.c.a_2.b(
            WelcomeModelFactory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // Needs both the module and the model provider. The service provider below uses only the
    // module.
    this.dataSourceProvider =
        c.c.a_2.b(WelcomeModule_DataSourceFactory.create(builder.welcomeModule, welcomeModelProvider2));

    this.serviceProvider =
        c.c.a_2.b(WelcomeModule_ServiceFactory.create(builder.welcomeModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Shares the applicationProvider instance already passed to the model factory.
    this.welcomePresenterProvider =
        c.c.a_2.b(
            WelcomePresenterFactory.create(
                dataSourceProvider,
                serviceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  /**
   * The presenter is requested at injection time, not while the component is built. inject() does
   * not use the returned activity.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    com.jess.arms.base.c_2.a(instance, welcomePresenterProvider.get());
    return instance;
  }

  /**
   * The module and the app component are both mandatory.
   */
  public static final class WelcomeComponentBuilder {
    private WelcomeModule welcomeModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private WelcomeComponentBuilder() {}

    /**
     * The module is checked first, so with both missing the exception names the module type.
     */
    public WelcomeActivityInjector build() {
      if (welcomeModule == null) {
        throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new WelcomeComponentImpl(this);
    }

    /**
     * Chainable setter. Calling it again replaces the earlier module.
     */
    public WelcomeComponentBuilder welcomeModule(WelcomeModule welcomeModule) {
      this.welcomeModule = c.c.c_2.a(welcomeModule);
      return this;
    }

    public WelcomeComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.c.c_2.a(appComponent);
      return this;
    }
  }

  /**
   * Each adapter holds the app component given by the builder and calls it afresh on every get().
   * No result is stored. build() ensures the held component is non-null.
   */
  private static class CacheProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      // The message refers to a null result from the app component call.
      return c.c.c_2.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements d.a.a_2<com.google.gson.e_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e_2 get() {
      return c.c.c_2.a(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return c.c.c_2.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return c.c.c_2.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      return c.c.c_2.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.b.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.c_2 get() {
      return c.c.c_2.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
