/*
 * Supplies MyGradeFragment with its presenter. A builder checks for a MyGradeModule and an
 * AppComponent. initialize() links providers so that app-level objects are re-read from the
 * AppComponent on every request. The MyGradeModel, the GradeApi derived from the module and that
 * model, the GradeListView from the module, and the presenter are each built once per component.
 * inject() writes the memoized presenter into the fragment through the base fragment's member
 * injector.
 */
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
 * Created only via builder(); the constructor is private.
 */
public final class DaggerMyGradeComponent implements MyGradeInjector {
  /**
   * Supplies the AppComponent's IRepositoryManager as the first argument of the model factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized per component. The GradeApi provider depends on it.
   */
  private javax.inject.Provider<MyGradeModel> modelProvider;

  /**
   * Yields the GradeApi from the module and modelProvider; memoized.
   */
  private javax.inject.Provider<GradeApi> repositoryProvider;

  /**
   * Yields the GradeListView from the module; memoized.
   */
  private javax.inject.Provider<GradeListView> apiServiceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Supplies the AppComponent's ImageLoader.
   */
  private GlobalHttpHandlerProvider httpHandlerProvider;

  /**
   * Supplies the AppComponent's AppManager.
   */
  private CacheProvider cacheProvider;

  private javax.inject.Provider<MyGradePresenter> myGradePresenterProvider;

  private DaggerMyGradeComponent(MyGradeComponentBuilder builder) {

    initialize(builder);
  }

  public static MyGradeComponentBuilder builder() {
    return new MyGradeComponentBuilder();
  }

  /**
   * Assignment order follows dependencies: a factory called with a field not yet assigned would
   * receive null.
   */
  private void initialize(final MyGradeComponentBuilder builder) {

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Built lazily on the first get(), then the same model is returned each time.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            MyGradeModelFactory.create(imageLoaderProvider, gsonProvider, applicationProvider));

    // The di.factory MyGradeModelFactory is written out in full because the simple name is already
    // imported from mvp.model. This one turns the module and the model provider into the GradeApi.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(com.dorrarix.liandu.di.factory.MyGradeModelFactory.create(builder.myGradeModule, modelProvider));

    // Needs only the module.
    this.apiServiceProvider = dagger.internal.DoubleCheck.provider(MyGradeViewFactory.create(builder.myGradeModule));

    // The remaining three AppComponent providers are consumed only by the presenter.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // One presenter per component: every injected fragment sharing this component gets the same
    // object.
    this.myGradePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            MyGradePresenterFactory.create(
                repositoryProvider,
                apiServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                cacheProvider));
  }

  /**
   * Delegates to the private helper and drops its return value.
   */
  @Override
  public void inject(MyGradeFragment fragment) {
    injectMyGradeFragment(fragment);
  }

  /**
   * Nothing memoized is built until this first get() call.
   */
  private MyGradeFragment injectMyGradeFragment(MyGradeFragment instance) {
    // Uses the base fragment injector, unlike the activity components, because the target is a
    // fragment.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, myGradePresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must run before build(). Calling one again replaces the earlier value.
   */
  public static final class MyGradeComponentBuilder {
    private MyGradeModule myGradeModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MyGradeComponentBuilder() {}

    /**
     * Missing inputs throw IllegalStateException with the type's canonical name. Every call
     * returns a separate component whose memoized objects are not shared with others.
     */
    public MyGradeInjector build() {
      if (myGradeModule == null) {
        throw new IllegalStateException(MyGradeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyGradeComponent(this);
    }

    public MyGradeComponentBuilder myGradeModule(MyGradeModule myGradeModule) {
      // A null argument throws NullPointerException here, so null is never stored.
      dagger.internal.Preconditions.checkNotNull(myGradeModule);
      this.myGradeModule = myGradeModule;
      return this;
    }

    public MyGradeComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Reads repositoryManager() from the AppComponent on each get(), without caching, and throws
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
   * Each get() returns the AppComponent's Gson and rejects null.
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
   * Each get() returns the AppComponent's Application. It feeds both the model and the presenter.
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
