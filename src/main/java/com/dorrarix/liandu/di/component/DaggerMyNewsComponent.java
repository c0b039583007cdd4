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
 * Wires a MyNewsActivity to its presenter. Its inputs are the module and the app-level component
 * set on the builder.
 */
public final class DaggerMyNewsComponent implements MyNewsComponent {
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<MyNewsModel> modelProvider;

  private d.a.a_2<MyNewsApi> repositoryProvider;

  private d.a.a_2<MessageListView> apiServiceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private GlobalHttpHandlerProvider httpHandlerProvider;

  private CacheProvider cacheProvider;

  private d.a.a_2<MyNewsPresenter> myNewsPresenterProvider;

  /**
   * Called only from MyNewsComponentBuilder.build(), after both the module and the app component
   * have been required.
   */
  private DaggerMyNewsComponent(MyNewsComponentBuilder builder) {

    initialize(builder);
  }

  public static MyNewsComponentBuilder builder() {
    return new MyNewsComponentBuilder();
  }

  /**
   * Each assignment feeds factory calls further down, so the order must keep every provider set
   * before it is passed on. Otherwise a factory gets null.
   */
  private void initialize(final MyNewsComponentBuilder builder) {

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model takes the image loader, Gson and Application providers. The Application provider
    // is reused by the presenter.
    this.modelProvider =
        c.c.a_2.b(
            MyNewsModelFactory.create(
                imageLoaderProvider, gsonProvider, applicationProvider));

    // This depends on the module and modelProvider, so it must follow the model line.
    this.repositoryProvider =
        c.c.a_2.b(
            MyNewsContractFactory.create(
                builder.myNewsModule, modelProvider));

    this.apiServiceProvider = c.c.a_2.b(MyNewsViewFactory.create(builder.myNewsModule));

    // These three are used only by the presenter, so their position is free as long as they come
    // before it.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // This is assigned last because it needs the repository, view and four app-level providers.
    this.myNewsPresenterProvider =
        c.c.a_2.b(
            MyNewsPresenterFactory.create(
                repositoryProvider,
                apiServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                cacheProvider));
  }

  @Override
  public void inject(MyNewsActivity activity) {
    injectMyNewsActivity(activity);
  }

  /**
   * A presenter is requested from its provider on every injection, and the same activity is
   * returned.
   */
  private MyNewsActivity injectMyNewsActivity(MyNewsActivity instance) {
    com.jess.arms.base.c_2.a(instance, myNewsPresenterProvider.get());
    return instance;
  }

  /**
   * build() does not clear this builder, so several components can be built from it and share one
   * module and app component. Later setter calls replace earlier values.
   */
  public static final class MyNewsComponentBuilder {
    private MyNewsModule myNewsModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private MyNewsComponentBuilder() {}

    public MyNewsComponent build() {
      // Checked before the app component, so if both are missing the message names the module.
      if (myNewsModule == null) {
        throw new IllegalStateException(MyNewsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyNewsComponent(this);
    }

    public MyNewsComponentBuilder myNewsModule(MyNewsModule myNewsModule) {
      c.c.c_2.a(myNewsModule);
      this.myNewsModule = myNewsModule;
      return this;
    }

    public MyNewsComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * get() queries appComponent each time and holds no state of its own.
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
