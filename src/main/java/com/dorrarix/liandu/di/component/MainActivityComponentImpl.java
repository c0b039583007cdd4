package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.AccountModel2;
import com.dorrarix.liandu.contract.VersionView2;
import com.dorrarix.liandu.di.factory.MainFactory;
import com.dorrarix.liandu.di.factory.MainModule;
import com.dorrarix.liandu.di.factory.MainViewProvider;
import com.dorrarix.liandu.mvp.model.MainModel;
import com.dorrarix.liandu.mvp.model.MainModelFactory;
import com.dorrarix.liandu.mvp.presenter.MainPresenter;
import com.dorrarix.liandu.mvp.presenter.MainPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires MainActivity to a MainPresenter. Each dependency is either read from the app component or
 * built from the main module.
 */
public final class MainActivityComponentImpl implements MainComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<MainModel> mainModelProvider;

  private d.a.a_2<AccountModel2> mainServiceProvider;

  private d.a.a_2<VersionView2> mainLocalServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoader2Provider repositoryManagerProvider;

  private CacheProvider cacheProvider;

  private d.a.a_2<MainPresenter> mainPresenterProvider;

  /**
   * The constructor is private, so only build() creates instances, and only after both builder
   * fields have been checked for null. The builder itself is not kept; the providers keep only
   * what they read from it.
   */
  private MainActivityComponentImpl(MainComponentBuilder builder) {

    initialize(builder);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  /**
   * Order matters here. Each create call receives the provider fields as they are at that moment,
   * so a provider must be assigned before any factory that takes it, or null is passed in.
   */
  private void initialize(final MainComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model takes the app manager, Gson and Application providers, so those three must be
    // assigned above this line.
    this.mainModelProvider =
        c.c.a_2.b(
            MainModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // This reads mainModelProvider, so it has to stay after the model assignment.
    this.mainServiceProvider =
        c.c.a_2.b(MainFactory.create(builder.mainModule, mainModelProvider));

    // Built from the module alone, with no dependency on the model.
    this.mainLocalServiceProvider =
        c.c.a_2.b(MainViewProvider.create(builder.mainModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new ImageLoader2Provider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The arguments are positional and must match the parameter order of
    // MainPresenterFactory.create. Every provider passed here is already assigned.
    this.mainPresenterProvider =
        c.c.a_2.b(
            MainPresenterFactory.create(
                mainServiceProvider,
                mainLocalServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                cacheProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * A presenter is requested from mainPresenterProvider on every injection and handed to
   * com.jess.arms.base.c_2.a with the activity. inject ignores the returned instance.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    com.jess.arms.base.c_2.a(
        instance, mainPresenterProvider.get());
    return instance;
  }

  public static final class MainComponentBuilder {
    private MainModule mainModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private MainComponentBuilder() {}

    /**
     * Both mainModule and appComponent must be set. The module is checked first, so if both are
     * missing the exception names the module.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(
            MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new MainActivityComponentImpl(this);
    }

    public MainComponentBuilder mainModule(MainModule mainModule) {
      c.c.c_2.a(mainModule);
      this.mainModule = mainModule;
      return this;
    }

    public MainComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * These providers keep no value of their own. Each get calls the app component again, then
   * passes the result and a null message to c.c.c_2.a before returning it.
   */
  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      com.jess.arms.b.g appManager = appComponent.e();
      c.c.c_2.a(
          appManager,
          "Cannot return null from a non-@Nullable component method");
      return appManager;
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
      c.c.c_2.a(
          gson,
          "Cannot return null from a non-@Nullable component method");
      return gson;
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
      c.c.c_2.a(
          application,
          "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class ErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.g();
      c.c.c_2.a(
          errorHandler,
          "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  private static class ImageLoader2Provider implements d.a.a_2<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoader2Provider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      com.jess.arms.http.f.c_2 imageLoader = appComponent.h();
      c.c.c_2.a(
          imageLoader,
          "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  private static class CacheProvider implements d.a.a_2<com.jess.arms.b.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.c_2 get() {
      com.jess.arms.b.c_2 cache = appComponent.c();
      c.c.c_2.a(
          cache,
          "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }
}
