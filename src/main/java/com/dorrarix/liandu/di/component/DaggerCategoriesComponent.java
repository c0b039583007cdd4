/*
 * Wires the dependencies for CategoriesActivity and sets its presenter. The builder requires a
 * CategoriesModule and an AppComponent. initialize() then chains providers in a fixed order. The
 * app-level providers read from the AppComponent on each call. On top of them sit memoized
 * providers for the CategoriesModel, the CarouselModel built from the module and that model, the
 * AdapterView2 from the module, and finally the presenter that receives six of these providers.
 * inject() stores that one presenter on the activity.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.CarouselModel;
import com.dorrarix.liandu.contract.AdapterView2;
import com.dorrarix.liandu.di.factory.CategoriesContractFactory;
import com.dorrarix.liandu.di.factory.CategoriesModule;
import com.dorrarix.liandu.di.factory.CategoriesViewFactory;
import com.dorrarix.liandu.mvp.model.CategoriesModel;
import com.dorrarix.liandu.mvp.model.CategoriesModelFactory;
import com.dorrarix.liandu.mvp.presenter.CategoriesPresenter;
import com.dorrarix.liandu.mvp.presenter.CategoriesPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.CategoriesActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances are created only through the builder.
 */
public final class DaggerCategoriesComponent implements CategoriesActivityComponent {
  /**
   * Supplies the AppComponent's IRepositoryManager to the model factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized per component. The CarouselModel provider is built on it.
   */
  private javax.inject.Provider<CategoriesModel> modelProvider;

  /**
   * Yields the CarouselModel from the module plus modelProvider; memoized.
   */
  private javax.inject.Provider<CarouselModel> repositoryProvider;

  /**
   * Yields the AdapterView2 from the module alone; memoized.
   */
  private javax.inject.Provider<AdapterView2> apiServiceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Supplies the AppComponent's ImageLoader.
   */
  private GlobalHttpHandlerProvider httpHandlerProvider;

  /**
   * Supplies the AppComponent's AppManager.
   */
  private CacheProvider cacheProvider;

  private javax.inject.Provider<CategoriesPresenter> categoriesPresenterProvider;

  /**
   * Called only from build(), once both inputs are known to be non-null.
   */
  private DaggerCategoriesComponent(CategoriesComponentBuilder builder) {

    initialize(builder);
  }

  public static CategoriesComponentBuilder builder() {
    return new CategoriesComponentBuilder();
  }

  /**
   * Each field is read as an argument by a later call, so moving an assignment below its first use
   * would hand null to that factory.
   */
  private void initialize(final CategoriesComponentBuilder builder) {

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck.provider builds the model on the first get() and returns that same instance
    // afterwards.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            CategoriesModelFactory.create(
                imageLoaderProvider, gsonProvider, applicationProvider));

    // The module and the memoized model combine into the CarouselModel. This relies on
    // modelProvider already being assigned above.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
            CategoriesContractFactory.create(
                builder.categoriesModule, modelProvider));

    // Uses only the module, so its place in the order is free as long as it precedes the
    // presenter.
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(CategoriesViewFactory.create(builder.categoriesModule));

    // Used only by the presenter below.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Memoized, so repeated inject() calls on one component share this presenter.
    this.categoriesPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            CategoriesPresenterFactory.create(
                repositoryProvider,
                apiServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                cacheProvider));
  }

  /**
   * Each activity passed in gets the component's single presenter.
   */
  @Override
  public void inject(CategoriesActivity activity) {
    injectCategoriesActivity(activity);
  }

  /**
   * The first get() here is what first builds the memoized chain; the returned instance is unused
   * by inject().
   */
  private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, categoriesPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters are required before build(); order does not matter, and the last value set wins.
   */
  public static final class CategoriesComponentBuilder {
    private CategoriesModule categoriesModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private CategoriesComponentBuilder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing. Each successful call yields
     * a fresh component with fresh memoized objects.
     */
    public CategoriesActivityComponent build() {
      if (categoriesModule == null) {
        throw new IllegalStateException(CategoriesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoriesComponent(this);
    }

    public CategoriesComponentBuilder categoriesModule(CategoriesModule categoriesModule) {
      // Null is rejected with NullPointerException at once, so build() can only see null if the
      // setter was skipped.
      dagger.internal.Preconditions.checkNotNull(categoriesModule);
      this.categoriesModule = categoriesModule;
      return this;
    }

    public CategoriesComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * No caching: each get() asks the AppComponent for its repositoryManager() and throws
   * NullPointerException with the message below if that is null.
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
   * Each get() returns the AppComponent's Application. It is shared by the model and presenter
   * factories.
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
