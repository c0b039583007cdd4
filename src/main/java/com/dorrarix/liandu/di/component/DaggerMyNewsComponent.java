/*
 * Assembles the graph for MyNewsActivity and sets its presenter. The builder must receive a
 * MyNewsModule and an AppComponent before build() succeeds. initialize() creates providers in
 * dependency order: per-call providers over the AppComponent, then memoized ones for the
 * MyNewsModel, the MyNewsApi made from the module and that model, the MessageListView made from
 * the module, and the presenter. inject() places that one presenter on the activity.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.MessageListView;
import com.dorrarix.liandu.contract.MyNewsApi;
import com.dorrarix.liandu.di.factory.MyNewsContractFactory;
import com.dorrarix.liandu.di.factory.MyNewsModule;
import com.dorrarix.liandu.di.factory.MyNewsViewFactory;
import com.dorrarix.liandu.mvp.model.MyNewsModel;
import com.dorrarix.liandu.mvp.model.MyNewsModelFactory;
import com.dorrarix.liandu.mvp.presenter.MyNewsPresenter;
import com.dorrarix.liandu.mvp.presenter.MyNewsPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.MyNewsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reachable only through builder().build().
 */
public final class DaggerMyNewsComponent implements MyNewsComponent {
  /**
   * Supplies the AppComponent's IRepositoryManager to the model factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized, and the MyNewsApi provider is layered on it.
   */
  private javax.inject.Provider<MyNewsModel> modelProvider;

  /**
   * Yields the MyNewsApi from the module and modelProvider; memoized.
   */
  private javax.inject.Provider<MyNewsApi> repositoryProvider;

  /**
   * Yields the MessageListView from the module alone; memoized.
   */
  private javax.inject.Provider<MessageListView> apiServiceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Supplies the AppComponent's ImageLoader.
   */
  private GlobalHttpHandlerProvider httpHandlerProvider;

  /**
   * Supplies the AppComponent's AppManager.
   */
  private CacheProvider cacheProvider;

  private javax.inject.Provider<MyNewsPresenter> myNewsPresenterProvider;

  /**
   * Runs only after build() has verified both inputs.
   */
  private DaggerMyNewsComponent(MyNewsComponentBuilder builder) {

    initialize(builder);
  }

  public static MyNewsComponentBuilder builder() {
    return new MyNewsComponentBuilder();
  }

  /**
   * Every provider must be assigned before the factory call that takes it; otherwise that factory
   * is given null.
   */
  private void initialize(final MyNewsComponentBuilder builder) {

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The first get() creates the model and later calls reuse it for this component.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            MyNewsModelFactory.create(
                imageLoaderProvider, gsonProvider, applicationProvider));

    // Combines the module with the memoized model to give the MyNewsApi.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
            MyNewsContractFactory.create(
                builder.myNewsModule, modelProvider));

    // Takes only the module.
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(MyNewsViewFactory.create(builder.myNewsModule));

    // Only the presenter consumes this and the next two providers.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Memoized, so activities injected by one component share the presenter.
    this.myNewsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            MyNewsPresenterFactory.create(
                repositoryProvider,
                apiServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                cacheProvider));
  }

  /**
   * Injecting a second activity through the same component gives it the same presenter.
   */
  @Override
  public void inject(MyNewsActivity activity) {
    injectMyNewsActivity(activity);
  }

  /**
   * The first get() here triggers construction of the memoized chain; the returned instance goes
   * unused.
   */
  private MyNewsActivity injectMyNewsActivity(MyNewsActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, myNewsPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters are mandatory and may be called in any order. A repeat call overwrites.
   */
  public static final class MyNewsComponentBuilder {
    private MyNewsModule myNewsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MyNewsComponentBuilder() {}

    /**
     * Reports a missing input with IllegalStateException naming its type. Each call builds an
     * independent component with its own memoized objects.
     */
    public MyNewsComponent build() {
      if (myNewsModule == null) {
        throw new IllegalStateException(MyNewsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyNewsComponent(this);
    }

    public MyNewsComponentBuilder myNewsModule(MyNewsModule myNewsModule) {
      // Rejects null at once with NullPointerException.
      dagger.internal.Preconditions.checkNotNull(myNewsModule);
      this.myNewsModule = myNewsModule;
      return this;
    }

    public MyNewsComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Calls repositoryManager() on the AppComponent for each get(), caching nothing, and throws
   * NullPointerException with this message on null.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager imageLoader = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * Each get() returns the AppComponent's Gson and fails on null.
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
   * Each get() returns the AppComponent's Application, which is used by both the model and
   * presenter factories.
   */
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
   * Each get() returns the AppComponent's RxErrorHandler for the presenter.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  /**
   * Each get() returns the AppComponent's ImageLoader for the presenter.
   */
  private static class GlobalHttpHandlerProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GlobalHttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader httpHandler = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(httpHandler, "Cannot return null from a non-@Nullable component method");
      return httpHandler;
    }
  }

  /**
   * Each get() returns the AppComponent's AppManager for the presenter.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager cache = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }
}
