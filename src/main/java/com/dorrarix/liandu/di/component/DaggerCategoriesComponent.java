package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.CarouselModel;
import com.dorrarix.liandu.contract.base.CategoriesView;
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
 * Wires a CategoriesActivity to its presenter. Every dependency comes from the module or from the
 * app-level component passed to the builder.
 */
public final class DaggerCategoriesComponent implements CategoriesActivityComponent {
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<CategoriesModel> modelProvider;

  private d.a.a_2<CarouselModel> repositoryProvider;

  private d.a.a_2<CategoriesView> apiServiceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private GlobalHttpHandlerProvider httpHandlerProvider;

  private CacheProvider cacheProvider;

  private d.a.a_2<CategoriesPresenter> categoriesPresenterProvider;

  /**
   * Reached only from CategoriesComponentBuilder.build(), once both the module and the app
   * component are known to be set.
   */
  private DaggerCategoriesComponent(CategoriesComponentBuilder builder) {

    initialize(builder);
  }

  public static CategoriesComponentBuilder builder() {
    return new CategoriesComponentBuilder();
  }

  /**
   * Fields are set in dependency order. Each factory call reads providers assigned above it, so
   * reordering could hand null to a factory.
   */
  private void initialize(final CategoriesComponentBuilder builder) {

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model is built from the image loader, Gson and Application providers. The presenter also
    // reuses applicationProvider.
    this.modelProvider =
        c.c.a_2.b(
            CategoriesModelFactory.create(
                imageLoaderProvider, gsonProvider, applicationProvider));

    // This takes the module and modelProvider, so it has to come after the model assignment.
    this.repositoryProvider =
        c.c.a_2.b(
            CategoriesContractFactory.create(
                builder.categoriesModule, modelProvider));

    this.apiServiceProvider = c.c.a_2.b(CategoriesViewFactory.create(builder.categoriesModule));

    // These go only to the presenter and can sit anywhere before its assignment.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // This comes last because it combines the repository and view providers with four app-level
    // providers.
    this.categoriesPresenterProvider =
        c.c.a_2.b(
            CategoriesPresenterFactory.create(
                repositoryProvider,
                apiServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                cacheProvider));
  }

  @Override
  public void inject(CategoriesActivity activity) {
    injectCategoriesActivity(activity);
  }

  /**
   * The presenter provider is consulted on each injection, and the given activity is returned
   * unchanged.
   */
  private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
    com.jess.arms.base.c_2.a(instance, categoriesPresenterProvider.get());
    return instance;
  }

  /**
   * build() keeps these fields, so one builder can produce several components that share the same
   * module and app component. Calling a setter again overwrites the previous value.
   */
  public static final class CategoriesComponentBuilder {
    private CategoriesModule categoriesModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private CategoriesComponentBuilder() {}

    public CategoriesActivityComponent build() {
      // The module is checked first, so when both inputs are missing the exception mentions the
      // module.
      if (categoriesModule == null) {
        throw new IllegalStateException(CategoriesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoriesComponent(this);
    }

    public CategoriesComponentBuilder categoriesModule(CategoriesModule categoriesModule) {
      c.c.c_2.a(categoriesModule);
      this.categoriesModule = categoriesModule;
      return this;
    }

    public CategoriesComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Each get() reads from appComponent again. Nothing is cached in this class.
   */
  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      com.jess.arms.b.g imageLoader = appComponent.e();
      c.c.c_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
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

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.g();
      c.c.c_2.a(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  private static class GlobalHttpHandlerProvider implements d.a.a_2<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GlobalHttpHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      com.jess.arms.http.f.c_2 httpHandler = appComponent.h();
      c.c.c_2.a(httpHandler, "Cannot return null from a non-@Nullable component method");
      return httpHandler;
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
      c.c.c_2.a(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }
}
