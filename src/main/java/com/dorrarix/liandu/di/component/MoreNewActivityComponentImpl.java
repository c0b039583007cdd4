/*
 * Assembles the providers that inject a MoreNewPresenter into MoreNewActivity. A
 * MoreNewComponentBuilder must be given a MoreNewModule and an AppComponent, and build() throws if
 * either is absent before the constructor calls initialize. The app component supplies the
 * repository manager, Gson and Application to MoreNewModel; the module then derives a MoreNewsApi
 * from that model and separately provides a PagedListView; those two plus the error handler,
 * Application, image loader and AppManager go into the presenter. Model, bindings and presenter
 * are memoized per component, so one component yields exactly one presenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.MoreNewsApi;
import com.dorrarix.liandu.contract.PagedListView;
import com.dorrarix.liandu.di.factory.MoreNewModelBindingFactory;
import com.dorrarix.liandu.di.factory.MoreNewModule;
import com.dorrarix.liandu.di.factory.ProvidePagedListViewFactory;
import com.dorrarix.liandu.mvp.model.MoreNewModel;
import com.dorrarix.liandu.mvp.model.MoreNewModelFactory;
import com.dorrarix.liandu.mvp.presenter.MoreNewPresenter;
import com.dorrarix.liandu.mvp.presenter.MoreNewPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.MoreNewActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreNewActivityComponentImpl implements MoreNewActivityComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck makes this yield a single MoreNewModel per component, reused by the MoreNewsApi
   * binding.
   */
  private javax.inject.Provider<MoreNewModel> moreNewModelProvider;

  private javax.inject.Provider<MoreNewsApi> moreNewServiceProvider;

  private javax.inject.Provider<PagedListView> moreNewLocalServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Yields the app component's ImageLoader, passed to the presenter factory.
   */
  private ImageLoader2Provider repositoryManagerProvider;

  private CacheProvider cacheProvider;

  /**
   * First get builds the presenter; every subsequent get, from any inject, returns the same one.
   */
  private javax.inject.Provider<MoreNewPresenter> moreNewPresenterProvider;

  /**
   * Only build() calls this, after confirming neither builder field is null.
   */
  private MoreNewActivityComponentImpl(MoreNewComponentBuilder builder) {

    initialize(builder);
  }

  public static MoreNewComponentBuilder builder() {
    return new MoreNewComponentBuilder();
  }

  /**
   * Providers are handed to factories by value at create time, so the assignment order below is
   * what keeps every factory from receiving null.
   */
  private void initialize(final MoreNewComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.moreNewModelProvider =
        dagger.internal.DoubleCheck.provider(
                MoreNewModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Built from the module and the cached model provider, so the MoreNewsApi always wraps one
    // model instance.
    this.moreNewServiceProvider =
        dagger.internal.DoubleCheck.provider(MoreNewModelBindingFactory.create(builder.moreNewModule, moreNewModelProvider));

    // PagedListView needs nothing but the module.
    this.moreNewLocalServiceProvider =
        dagger.internal.DoubleCheck.provider(ProvidePagedListViewFactory.create(builder.moreNewModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new ImageLoader2Provider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Created last because it consumes six providers set above; the presenter is only instantiated
    // on the first get.
    this.moreNewPresenterProvider =
        dagger.internal.DoubleCheck.provider(
                MoreNewPresenterFactory.create(
                    moreNewServiceProvider,
                moreNewLocalServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                cacheProvider));
  }

  /**
   * Injecting a second activity through the same component reuses the existing presenter.
   */
  @Override
  public void inject(MoreNewActivity moreNewsActivity) {
    injectMoreNewActivity(moreNewsActivity);
  }

  /**
   * Each call asks moreNewPresenterProvider for a presenter and gives it, with the activity, to
   * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter. The return value goes unused.
   */
  private MoreNewActivity injectMoreNewActivity(MoreNewActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance, moreNewPresenterProvider.get());
    return instance;
  }

  public static final class MoreNewComponentBuilder {
    private MoreNewModule moreNewModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MoreNewComponentBuilder() {}

    /**
     * MoreNewModule is checked before AppComponent, so that module's name appears when both are
     * unset.
     */
    public MoreNewActivityComponent build() {
      if (moreNewModule == null) {
        throw new IllegalStateException(
                MoreNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MoreNewActivityComponentImpl(this);
    }

    /**
     * checkNotNull rejects a null module here; repeated calls keep the latest.
     */
    public MoreNewComponentBuilder moreNewModule(MoreNewModule moreNewModule) {
      dagger.internal.Preconditions.checkNotNull(moreNewModule);
      this.moreNewModule = moreNewModule;
      return this;
    }

    /**
     * The component is checked by dagger.internal.Preconditions.checkNotNull before it is stored. A later call overwrites the
     * earlier value.
     */
    public MoreNewComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * This reads appComponent.repositoryManager() anew on every get and stores nothing besides the component.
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
   * Used only by the model factory; get re-reads gson() and fails on null.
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
   * Shared between the model and presenter factories, with a fresh application() call per get.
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
   * Each get returns appManager() from the component; the presenter factory is the consumer.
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
