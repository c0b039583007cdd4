/*
 * Wires up the objects that EventsCommonActivity needs. A Builder collects an EventsCommonModule
 * and a shared AppComponent, and initialize links them into a chain of providers. Providers that
 * read from the AppComponent ask it again on every request. The model, the two module-built
 * objects and the presenter are wrapped by DoubleCheck, so each is built once per component, on
 * first use. inject hands that cached presenter to the activity, so every activity injected
 * through one component shares the same presenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.EventsShareModel2;
import com.dorrarix.liandu.contract.EventsShareView;
import com.dorrarix.liandu.di.factory.ApiServiceFactory;
import com.dorrarix.liandu.di.factory.EventsCommonContractFactory;
import com.dorrarix.liandu.di.factory.EventsCommonModule;
import com.dorrarix.liandu.mvp.model.EventsCommonModel;
import com.dorrarix.liandu.mvp.model.EventsCommonModelFactory;
import com.dorrarix.liandu.mvp.presenter.EventsCommonPresenter;
import com.dorrarix.liandu.mvp.presenter.EventsCommonPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.EventsCommonActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEventsCommonComponent implements EventsCommonActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Built once per component on its first get(), from the repository manager, Gson and Application
   * providers in that order.
   */
  private Provider<EventsCommonModel> eventsCommonModelProvider;

  /**
   * Holds what EventsCommonContractFactory makes from the module and the cached model; it becomes
   * the presenter factory's first argument.
   */
  private Provider<EventsShareModel2> eventsCommonViewProvider;

  /**
   * Made from the module alone and cached; it becomes the presenter factory's second argument.
   */
  private Provider<EventsShareView> eventsCommonRepositoryProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpErrorListenerProvider httpErrorListenerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<EventsCommonPresenter> eventsCommonPresenterProvider;

  /**
   * Reached only through Builder.build(), after both inputs have been checked, so initialize never
   * sees a null module or AppComponent.
   */
  private DaggerEventsCommonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() call keeps the provider references as they stand when it runs, so every provider
   * must be assigned before the line that passes it on. Swapping the model and contract lines
   * would give the contract factory a null. No model or presenter is built here; DoubleCheck
   * defers that to the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.eventsCommonModelProvider = DoubleCheck.provider(EventsCommonModelFactory
        .create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.eventsCommonViewProvider = DoubleCheck.provider(
        EventsCommonContractFactory.create(builder.eventsCommonModule, eventsCommonModelProvider));
    this.eventsCommonRepositoryProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.eventsCommonModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.httpErrorListenerProvider = new HttpErrorListenerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // The six providers must follow the factory's parameter order; the fifth supplies the
    // AppComponent's ImageLoader and the sixth its AppManager.
    this.eventsCommonPresenterProvider = DoubleCheck.provider(
        EventsCommonPresenterFactory.create(eventsCommonViewProvider, eventsCommonRepositoryProvider,
            rxErrorHandlerProvider, applicationProvider, httpErrorListenerProvider,
            imageLoaderProvider));
  }

  @Override
  public void inject(EventsCommonActivity activity) {
    // Every activity injected through this component gets the same presenter, because its provider
    // caches the first instance.
    injectActivity(activity);
  }

  /**
   * The presenter is built on the first call here, not when the component is created; inject
   * ignores the returned instance.
   */
  private EventsCommonActivity injectActivity(EventsCommonActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, eventsCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs must be supplied before build(); a null argument is rejected at once in its setter
   * with a NullPointerException.
   */
  public static final class Builder {
    private EventsCommonModule eventsCommonModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither set the message reads
     * "com.dorrarix.liandu.di.factory.EventsCommonModule must be set".
     */
    public EventsCommonActivityComponent build() {
      if (eventsCommonModule == null) {
        throw new IllegalStateException(EventsCommonModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerEventsCommonComponent(this);
    }

    /**
     * A second call replaces the earlier module; the builder is returned for chaining.
     */
    public Builder eventsCommonModule(EventsCommonModule eventsCommonModule) {
      this.eventsCommonModule = Preconditions.checkNotNull(eventsCommonModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get() asks the AppComponent again and passes its result straight through.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message instead
      // of reaching the model factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model factory and the presenter factory, and each calls get() on its own.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's RxErrorHandler, the presenter factory's third argument.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's ImageLoader, the presenter factory's fifth argument.
   */
  private static class HttpErrorListenerProvider
      implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpErrorListenerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's AppManager, the presenter factory's last argument.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
