/*
 * Assembles the objects EventsUpDateActivity needs from two inputs, an app-wide AppComponent and
 * an EventsUpdateModule, and the Builder must receive both before build succeeds. initialize
 * creates providers in dependency order. First come adapters that read shared objects (repository
 * manager, Gson, Application, error handler, image loader, AppManager) from the AppComponent, then
 * the model, API and view providers, and last the presenter provider that consumes them. inject
 * resolves the presenter and stores it on the activity. Providers wrapped in DoubleCheck create
 * their value on the first get and return that instance for the rest of this component's life.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.di.factory.EventsUpdateFactory;
import com.dorrarix.liandu.di.factory.EventsUpdateModule;
import com.dorrarix.liandu.di.factory.EventsUpdateViewProvider;
import com.dorrarix.liandu.mvp.model.EventsUpDateModel;
import com.dorrarix.liandu.mvp.model.EventsUpDateModelFactory;
import com.dorrarix.liandu.mvp.presenter.EventsUpDatePresenter;
import com.dorrarix.liandu.mvp.presenter.EventsUpDatePresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.EventsUpDateActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each built instance holds its own cached model, API, view and presenter, so two separately built
 * components give out two different presenters.
 */
public final class DaggerEventsUpDateComponent implements EventsUpDateActivityComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private javax.inject.Provider<EventsUpDateModel> eventsUpDateModelProvider;

  private javax.inject.Provider<com.dorrarix.liandu.contract.EventsInfoApi> eventsInfoApiProvider;

  private javax.inject.Provider<com.dorrarix.liandu.contract.EventInfoView> eventInfoViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private CacheProviderFactory cacheProvider;

  private javax.inject.Provider<EventsUpDatePresenter> eventsUpDatePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are present.
   */
  private DaggerEventsUpDateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because every factory call receives the current value of the provider fields it
   * names. Moving an assignment below its first use would pass null into that factory.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first model created and returns it on every later get for this
    // component.
    this.eventsUpDateModelProvider =
        dagger.internal.DoubleCheck.provider(
            EventsUpDateModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The API is obtained from the module using the cached model provider and is cached as well,
    // so the presenter works against a single API object.
    this.eventsInfoApiProvider =
        dagger.internal.DoubleCheck.provider(
            EventsUpdateFactory.create(
                builder.eventsUpdateModule, eventsUpDateModelProvider));
    // The view depends on the module alone and needs nothing from the AppComponent.
    this.eventInfoViewProvider =
        dagger.internal.DoubleCheck.provider(
            EventsUpdateViewProvider.create(builder.eventsUpdateModule));
    // These adapters are not wrapped in DoubleCheck, so each get asks the AppComponent again and
    // any reuse of those objects is decided there.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProviderFactory(builder.appComponent);
    // Arguments follow the factory's parameter order: API, view, error handler, Application, image
    // loader, AppManager. The presenter is cached, so repeated inject calls on one component hand
    // every activity the same presenter.
    this.eventsUpDatePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            EventsUpDatePresenterFactory.create(
                eventsInfoApiProvider,
                eventInfoViewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
  }

  @Override
  public void inject(EventsUpDateActivity arg0) {
    injectEventsUpDate(arg0);
  }

  /**
   * The first call builds the presenter through its provider, and later calls reuse it. Here only
   * the mPresenter member handled by BaseActivity_MembersInjector is set.
   */
  private EventsUpDateActivity injectEventsUpDate(EventsUpDateActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, eventsUpDatePresenterProvider.get());
    return instance;
  }

  /**
   * Adapts the AppComponent's repositoryManager accessor to a Provider. Each get re-reads it and
   * throws NullPointerException if the result is null.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager appManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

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
   * Supplies the AppComponent's appManager, which the presenter takes as its final argument.
   */
  private static class CacheProviderFactory implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProviderFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager cache = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }

  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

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

  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * Setters reject null at once, and build rejects any input never set with an
   * IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private EventsUpdateModule eventsUpdateModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither input set the message names EventsUpdateModule,
     * not AppComponent.
     */
    public EventsUpDateActivityComponent build() {
      if (eventsUpdateModule == null) {
        throw new IllegalStateException(EventsUpdateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventsUpDateComponent(this);
    }

    /**
     * A second call replaces the earlier module, and returning this allows chained setters before
     * build.
     */
    public Builder eventsUpdateModule(EventsUpdateModule eventsUpdateModule) {
      dagger.internal.Preconditions.checkNotNull(eventsUpdateModule);
      this.eventsUpdateModule = eventsUpdateModule;
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
