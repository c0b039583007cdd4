/*
 * Implements MainComponent by building the providers that give MainActivity a MainPresenter. The
 * caller sets a MainModule and an AppComponent on a MainComponentBuilder and calls build(), which
 * refuses to proceed if either is missing. In initialize, app-component lookups feed MainModel,
 * the module turns that model into an AccountModel2 binding and separately supplies a
 * VersionView2, and both bindings plus the error handler, application, image loader and AppManager
 * feed the presenter factory. The model, bindings and presenter are each created once per
 * component through DoubleCheck, while app-component lookups run again on every get.
 */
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

public final class MainActivityComponentImpl implements MainComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached by DoubleCheck, so MainFactory always wraps the same MainModel for this component.
   */
  private javax.inject.Provider<MainModel> mainModelProvider;

  private javax.inject.Provider<AccountModel2> mainServiceProvider;

  private javax.inject.Provider<VersionView2> mainLocalServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Supplies the app component's ImageLoader, the presenter factory's fifth input.
   */
  private ImageLoader2Provider repositoryManagerProvider;

  private CacheProvider cacheProvider;

  /**
   * Holds the memoized presenter: built on the first get, then returned to every later inject.
   */
  private javax.inject.Provider<MainPresenter> mainPresenterProvider;

  /**
   * Private constructor; build() must have validated both inputs, because initialize dereferences
   * them without checks.
   */
  private MainActivityComponentImpl(MainComponentBuilder builder) {

    initialize(builder);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  /**
   * Each create receives the current value of the fields it names, so a provider must be assigned
   * before any line that passes it on, or the consumer would hold null.
   */
  private void initialize(final MainComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.mainModelProvider =
        dagger.internal.DoubleCheck.provider(
            MainModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // MainFactory takes the module and the cached model provider, so AccountModel2 is derived from
    // a single MainModel.
    this.mainServiceProvider =
        dagger.internal.DoubleCheck.provider(MainFactory.create(builder.mainModule, mainModelProvider));

    // VersionView2 depends on the module only.
    this.mainLocalServiceProvider =
        dagger.internal.DoubleCheck.provider(MainViewProvider.create(builder.mainModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new ImageLoader2Provider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The six inputs are all assigned above; the presenter itself is created lazily on the first
    // get.
    this.mainPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            MainPresenterFactory.create(
                mainServiceProvider,
                mainLocalServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                cacheProvider));
  }

  /**
   * All MainActivity instances injected by one component share a presenter, since the provider is
   * memoized.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * A presenter is requested from mainPresenterProvider on every injection and handed to
   * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter with the activity. inject ignores the returned instance.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance, mainPresenterProvider.get());
    return instance;
  }

  public static final class MainComponentBuilder {
    private MainModule mainModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MainComponentBuilder() {}

    /**
     * The module check runs first, so a builder missing both inputs reports MainModule; the
     * constructor runs only when both are set.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(
            MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainActivityComponentImpl(this);
    }

    /**
     * A null module throws immediately from checkNotNull; a second call replaces the first module.
     */
    public MainComponentBuilder mainModule(MainModule mainModule) {
      dagger.internal.Preconditions.checkNotNull(mainModule);
      this.mainModule = mainModule;
      return this;
    }

    public MainComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * These providers keep no value of their own. Each get calls the app component again, then
   * passes the result and a null message to dagger.internal.Preconditions.checkNotNull before returning it.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager appManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(
          appManager,
          "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Only the model factory uses this; get calls gson() each time and throws on a null result.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      com.google.gson.Gson gson = appComponent.gson();
      dagger.internal.Preconditions.checkNotNull(
          gson,
          "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Passed to both the model factory and the presenter factory; nothing is cached between calls.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      dagger.internal.Preconditions.checkNotNull(
          application,
          "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(
          errorHandler,
          "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  private static class ImageLoader2Provider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoader2Provider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(
          imageLoader,
          "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * Supplies appManager() from the component and is the presenter factory's last argument.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager cache = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(
          cache,
          "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }
}
