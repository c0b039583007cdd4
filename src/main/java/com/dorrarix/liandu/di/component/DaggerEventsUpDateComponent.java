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
 * Wires EventsUpDateActivity from an EventsUpdateModule and an app component. Only the presenter
 * is injected into the activity.
 */
public final class DaggerEventsUpDateComponent implements EventsUpDateActivityComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<EventsUpDateModel> eventsUpDateModelProvider;

  private d.a.a_2<com.dorrarix.liandu.contract.EventsInfoApi> eventsInfoApiProvider;

  private d.a.a_2<com.dorrarix.liandu.contract.EventInfoView> eventInfoViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private CacheProviderFactory cacheProvider;

  private d.a.a_2<EventsUpDatePresenter> eventsUpDatePresenterProvider;

  private DaggerEventsUpDateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Factories receive provider field values at call time, so order matters. The three
   * app-component wrappers come first because the model factory takes them. The model comes before
   * the API binding. Everything the presenter takes is assigned before the presenter.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The arguments app manager, gson and application must follow the factory's parameter order.
    this.eventsUpDateModelProvider =
        c.c.a_2.b(
            EventsUpDateModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    this.eventsInfoApiProvider =
        c.c.a_2.b(
            EventsUpdateFactory.create(
                builder.eventsUpdateModule, eventsUpDateModelProvider));
    // Needs only the module, so it does not depend on the lines above it.
    this.eventInfoViewProvider =
        c.c.a_2.b(
            EventsUpdateViewProvider.create(builder.eventsUpdateModule));
    // Only the presenter uses these. They may move as long as they stay above it.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.cacheProvider = new CacheProviderFactory(builder.appComponent);
    // Six arguments, all assigned above. Their order must match the factory's parameters.
    this.eventsUpDatePresenterProvider =
        c.c.a_2.b(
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
   * Fetches the presenter from its provider on every call and returns the instance passed in.
   */
  private EventsUpDateActivity injectEventsUpDate(EventsUpDateActivity instance) {
    com.jess.arms.base.c_2.a(instance, eventsUpDatePresenterProvider.get());
    return instance;
  }

  /**
   * Each wrapper class below stores the app component and calls it again on every get. Nothing is
   * read from the app component while this component is built.
   */
  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      com.jess.arms.b.g appManager = appComponent.e();
      c.c.c_2.a(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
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

  private static class CacheProviderFactory implements d.a.a_2<com.jess.arms.b.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProviderFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.c_2 get() {
      com.jess.arms.b.c_2 cache = appComponent.c();
      c.c.c_2.a(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }

  private static class ErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.g();
      c.c.c_2.a(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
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

  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      com.jess.arms.http.f.c_2 imageLoader = appComponent.h();
      c.c.c_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * The module and the app component are both required. Setters can be called in any order, and a
   * later call replaces an earlier one.
   */
  public static final class Builder {
    private EventsUpdateModule eventsUpdateModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the app component, so with neither set the message names
     * EventsUpdateModule.
     */
    public EventsUpDateActivityComponent build() {
      if (eventsUpdateModule == null) {
        throw new IllegalStateException(EventsUpdateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventsUpDateComponent(this);
    }

    public Builder eventsUpdateModule(EventsUpdateModule eventsUpdateModule) {
      c.c.c_2.a(eventsUpdateModule);
      this.eventsUpdateModule = eventsUpdateModule;
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
