package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.GradeApi;
import com.dorrarix.liandu.contract.GradeListView;
import com.dorrarix.liandu.di.factory.MyGradeModule;
import com.dorrarix.liandu.di.factory.MyGradeViewFactory;
import com.dorrarix.liandu.mvp.model.MyGradeModel;
import com.dorrarix.liandu.mvp.model.MyGradeModelFactory;
import com.dorrarix.liandu.mvp.presenter.MyGradePresenter;
import com.dorrarix.liandu.mvp.presenter.MyGradePresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.MyGradeFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires a MyGradeFragment to its presenter. Everything it hands out comes from the module or from
 * the app-level component given to the builder.
 */
public final class DaggerMyGradeComponent implements MyGradeInjector {
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<MyGradeModel> modelProvider;

  private d.a.a_2<GradeApi> repositoryProvider;

  private d.a.a_2<GradeListView> apiServiceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private GlobalHttpHandlerProvider httpHandlerProvider;

  private CacheProvider cacheProvider;

  private d.a.a_2<MyGradePresenter> myGradePresenterProvider;

  /**
   * Reached only through MyGradeComponentBuilder.build(), which has already required both the
   * module and the app component.
   */
  private DaggerMyGradeComponent(MyGradeComponentBuilder builder) {

    initialize(builder);
  }

  public static MyGradeComponentBuilder builder() {
    return new MyGradeComponentBuilder();
  }

  /**
   * The order matters. Each field is passed to a later factory call, so a provider must be
   * assigned above the line that uses it, or that call receives null.
   */
  private void initialize(final MyGradeComponentBuilder builder) {

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model is built from three app-level providers. applicationProvider is used again by the
    // presenter below.
    this.modelProvider =
        c.c.a_2.b(
            MyGradeModelFactory.create(imageLoaderProvider, gsonProvider, applicationProvider));

    // This needs both the module and modelProvider, so it has to stay below the model line.
    this.repositoryProvider =
        c.c.a_2.b(com.dorrarix.liandu.di.factory.MyGradeModelFactory.create(builder.myGradeModule, modelProvider));

    this.apiServiceProvider = c.c.a_2.b(MyGradeViewFactory.create(builder.myGradeModule));

    // These three feed only the presenter, so they can go anywhere before it.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // This is the last step because it takes the repository and view providers together with four
    // app-level ones.
    this.myGradePresenterProvider =
        c.c.a_2.b(
            MyGradePresenterFactory.create(
                repositoryProvider,
                apiServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                cacheProvider));
  }

  @Override
  public void inject(MyGradeFragment fragment) {
    injectMyGradeFragment(fragment);
  }

  /**
   * This asks the presenter provider on every injection and returns the same fragment it was
   * given.
   */
  private MyGradeFragment injectMyGradeFragment(MyGradeFragment instance) {
    com.jess.arms.base.e_2.a(instance, myGradePresenterProvider.get());
    return instance;
  }

  /**
   * build() does not reset this builder, so one builder can build several components that share
   * the same module and app component. Calling a setter again replaces the earlier value.
   */
  public static final class MyGradeComponentBuilder {
    private MyGradeModule myGradeModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private MyGradeComponentBuilder() {}

    public MyGradeInjector build() {
      // The module is checked first, so when both inputs are missing the message names the module.
      if (myGradeModule == null) {
        throw new IllegalStateException(MyGradeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyGradeComponent(this);
    }

    public MyGradeComponentBuilder myGradeModule(MyGradeModule myGradeModule) {
      c.c.c_2.a(myGradeModule);
      this.myGradeModule = myGradeModule;
      return this;
    }

    public MyGradeComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * get() reads appComponent on every call. This class keeps nothing between calls.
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
