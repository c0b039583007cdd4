/*
 * Assembles what EventsFragment needs. Its Builder takes an EventsModule and a shared
 * AppComponent, and initialize links them into providers. Providers that read from the
 * AppComponent call it on every request. The model, the EventsApi object, the FreshListView object
 * and the presenter are cached by DoubleCheck, built once per component when first asked for.
 * inject passes the cached presenter into the fragment through the fragment members injector, so
 * fragments injected by one component share one presenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.EventsApi;
import com.dorrarix.liandu.contract.FreshListView;
import com.dorrarix.liandu.di.factory.EventsContractFactory;
import com.dorrarix.liandu.di.factory.EventsModule;
import com.dorrarix.liandu.di.factory.EventsViewFactory;
import com.dorrarix.liandu.mvp.model.EventsModel;
import com.dorrarix.liandu.mvp.model.EventsModelFactory;
import com.dorrarix.liandu.mvp.presenter.EventsPresenter;
import com.dorrarix.liandu.mvp.presenter.EventsPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.EventsFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEventsComponent implements EventsFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Created on its first get() from the repository manager, Gson and Application providers, then
   * reused.
   */
  private Provider<EventsModel> eventsModelProvider;

  /**
   * Produced by EventsContractFactory from the module and the cached model; passed first to the
   * presenter factory.
   */
  private Provider<EventsApi> eventsViewProvider;

  /**
   * Produced by EventsViewFactory from the module only; passed second to the presenter factory.
   */
  private Provider<FreshListView> eventsRepositoryProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpErrorListenerProvider httpErrorListenerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<EventsPresenter> eventsPresenterProvider;

  /**
   * Only Builder.build() calls this, once both inputs are known to be non-null.
   */
  private DaggerEventsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create() call stores the provider objects it is given. The model
   * provider must exist before the contract factory receives it, and all six presenter inputs
   * before the last line. The model and presenter themselves wait until get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.eventsModelProvider = DoubleCheck.provider(EventsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.eventsViewProvider = DoubleCheck.provider(EventsContractFactory.create(builder.eventsModule, eventsModelProvider));
    this.eventsRepositoryProvider = DoubleCheck.provider(EventsViewFactory.create(builder.eventsModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.httpErrorListenerProvider = new HttpErrorListenerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // Arguments follow the factory's parameter order; the fifth yields the AppComponent's
    // ImageLoader and the sixth its AppManager.
    this.eventsPresenterProvider = DoubleCheck.provider(EventsPresenterFactory.create(eventsViewProvider,
            eventsRepositoryProvider, rxErrorHandlerProvider, applicationProvider, httpErrorListenerProvider,
            imageLoaderProvider));
  }

  @Override
  public void inject(EventsFragment fragment) {
    // Repeated calls on the same component inject the same presenter object into each fragment.
    injectFragment(fragment);
  }

  private EventsFragment injectFragment(EventsFragment instance) {
    // The first call is what builds the presenter; later calls reuse it.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, eventsPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with a NullPointerException; a setter that was never called is
   * caught only by build().
   */
  public static final class Builder {
    private EventsModule eventsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first; if only appComponent(...) was skipped, the message is
     * "com.jess.arms.di.component.AppComponent must be set".
     */
    public EventsFragmentComponent build() {
      if (eventsModule == null) {
        throw new IllegalStateException(EventsModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerEventsComponent(this);
    }

    /**
     * A second call overwrites the first module; returns this builder for chaining.
     */
    public Builder eventsModule(EventsModule eventsModule) {
      this.eventsModule = Preconditions.checkNotNull(eventsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No caching here; each get() goes back to the AppComponent.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Turns a null result into a NullPointerException with this message.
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
   * Both the model and presenter factories call its get(), and each call goes back to the
   * AppComponent.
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
   * Supplies the AppComponent's RxErrorHandler to the presenter factory.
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
   * Supplies the AppComponent's ImageLoader, the fifth presenter input.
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
   * Supplies the AppComponent's AppManager, the sixth presenter input.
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
