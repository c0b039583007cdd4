/*
 * Builds the dependencies of the events comment screen and injects its presenter into an
 * EventsCommentActivity. The builder requires an EventsCommentModule and an AppComponent.
 * initialize then chains providers: AppComponent services feed the EventsCommentModel factory, the
 * module plus that model give the CommentModel2 binding, and the module alone gives the
 * CommentView. The presenter factory draws on those two bindings and on four more AppComponent
 * services. Because the model, both bindings and the presenter are cached, one component instance
 * yields exactly one of each.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentModel2;
import com.dorrarix.liandu.contract.CommentView;
import com.dorrarix.liandu.di.factory.EventsCommentModelBindingFactory;
import com.dorrarix.liandu.di.factory.EventsCommentModule;
import com.dorrarix.liandu.di.factory.EventsCommentViewProviderFactory;
import com.dorrarix.liandu.mvp.model.EventsCommentModel;
import com.dorrarix.liandu.mvp.model.EventsCommentModelFactory;
import com.dorrarix.liandu.mvp.presenter.EventsCommentPresenter;
import com.dorrarix.liandu.mvp.presenter.EventsCommentPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.EventsCommentActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EventsCommentComponentImpl implements EventsCommentActivityComponent {
  /**
   * These plain providers hold just the AppComponent and call it afresh on each get(), with no
   * caching of their own.
   */
  private GsonProvider gsonProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private HttpHandlerProvider httpHandlerProvider;

  /**
   * This field and the three after it are DoubleCheck wrappers: the first get() creates the value
   * and later calls return that same object.
   */
  private Provider<CommentView> eventsCommentServiceProvider;

  private Provider<CommentModel2> eventsCommentViewProvider;

  private Provider<EventsCommentModel> eventsCommentModelProvider;

  private Provider<EventsCommentPresenter> eventsCommentPresenterProvider;

  /**
   * Only build() calls this, after checking that neither input is null.
   */
  private EventsCommentComponentImpl(EventsCommentActivityComponentBuilder builder) {

    initialize(builder);

  }

  public static EventsCommentActivityComponentBuilder builder() {
    return new EventsCommentActivityComponentBuilder();
  }

  /**
   * Each factory is handed provider objects at call time, so a provider must be assigned before
   * any factory that takes it. A field still unassigned would be passed as null. Hence the order:
   * the three AppComponent lookups, the model, the two bindings, the remaining lookups, and the
   * presenter last.
   */
  private void initialize(final EventsCommentActivityComponentBuilder builder) {


    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The EventsCommentModel is built from the repository manager, Gson and Application providers
    // and kept after its first creation.
    this.eventsCommentModelProvider =
        DoubleCheck.provider(
            EventsCommentModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Receives the cached model provider, so the CommentModel2 it yields is tied to the
    // component's single EventsCommentModel.
    this.eventsCommentViewProvider =
        DoubleCheck.provider(
            EventsCommentModelBindingFactory.create(
                builder.eventsCommentModule, eventsCommentModelProvider));

    // Needs only the module, and it must be in place before the presenter factory call.
    this.eventsCommentServiceProvider =
        DoubleCheck.provider(EventsCommentViewProviderFactory.create(builder.eventsCommentModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Arguments go in the order CommentModel2, CommentView, RxErrorHandler, Application,
    // ImageLoader, AppManager. The result is cached, so the whole chain is built on the first
    // inject.
    this.eventsCommentPresenterProvider =
        DoubleCheck.provider(
            EventsCommentPresenterFactory.create(
                eventsCommentViewProvider,
                eventsCommentServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                imageLoaderProvider));
  }

  private EventsCommentActivity injectEventsCommentActivity(
      EventsCommentActivity instance) {
    // The presenter is fetched here, which is when the cached objects are first created. Injecting
    // a second activity with the same component reuses that presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, eventsCommentPresenterProvider.get());
    return instance;
  }

  /**
   * Fills the given activity in place and ignores the instance the helper returns.
   */
  @Override
  public void inject(EventsCommentActivity activity) {
    injectEventsCommentActivity(activity);
  }

  public static final class EventsCommentActivityComponentBuilder {
    private EventsCommentModule eventsCommentModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private EventsCommentActivityComponentBuilder() {}

    /**
     * Both inputs are checked in turn. If the module is missing, the IllegalStateException names
     * EventsCommentModule and the AppComponent is not checked.
     */
    public EventsCommentActivityComponent build() {
      if (eventsCommentModule == null) {
        throw new IllegalStateException(EventsCommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EventsCommentComponentImpl(this);
    }

    /**
     * Null is rejected right away with NullPointerException. A later call overwrites the stored
     * module.
     */
    public EventsCommentActivityComponentBuilder eventsCommentModule(
        EventsCommentModule eventsCommentModule) {
      this.eventsCommentModule = Preconditions.checkNotNull(eventsCommentModule);
      return this;
    }

    public EventsCommentActivityComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.application() for each request and turns a null result into a
   * NullPointerException carrying the fixed message.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the IRepositoryManager from appComponent.repositoryManager(), consumed by the model
   * factory.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the RxErrorHandler from appComponent.rxErrorHandler(), consumed by the presenter
   * factory.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the ImageLoader from appComponent.imageLoader(), queried anew each time.
   */
  private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the AppManager from appComponent.appManager(), passed as the presenter factory's final
   * argument.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
