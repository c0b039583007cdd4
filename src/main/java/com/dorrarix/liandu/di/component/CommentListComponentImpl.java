/*
 * Builds the object graph for CommentListActivity and places a CommentListPresenter into it. The
 * Builder collects a CommentListModule and an AppComponent, and the private constructor then runs
 * initialize, which wraps AppComponent accessors in small adapter providers and chains them
 * together. The repository manager, Gson and Application feed a memoized CommentListModel. That
 * model plus the module feed a memoized CommentListApi, and the module alone feeds a memoized
 * CommentListView2. Those two, with the error handler, image loader, Application and AppManager,
 * feed the memoized presenter that inject hands to the activity.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentListApi;
import com.dorrarix.liandu.contract.CommentListView2;
import com.dorrarix.liandu.di.factory.CommentListFactory;
import com.dorrarix.liandu.di.factory.CommentListModule;
import com.dorrarix.liandu.di.factory.CommentProvider;
import com.dorrarix.liandu.mvp.model.CommentListModel;
import com.dorrarix.liandu.mvp.model.CommentListModelFactory;
import com.dorrarix.liandu.mvp.presenter.CommentListPresenter;
import com.dorrarix.liandu.mvp.presenter.CommentListPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.CommentListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers, no built objects. Each DoubleCheck wrapper defers its factory until its
 * first get(), so the first inject call is what pulls the chain from presenter down to model.
 */
public final class CommentListComponentImpl implements CommentListActivityInjector {
  /**
   * Its get() returns appComponent.repositoryManager(), an IRepositoryManager, and it is passed to
   * the model factory first.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so at most one CommentListModel is created per component and it is
   * reused on every later get().
   */
  private Provider<CommentListModel> commentListModelProvider;

  private Provider<CommentListApi> apiServiceProvider;

  /**
   * Built from the module alone, with no link to the model or to any AppComponent provider.
   */
  private Provider<CommentListView2> cacheServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<CommentListPresenter> presenterProvider;

  /**
   * Creates a builder for this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * presenterProvider is memoized, so every activity passed here gets the identical
   * CommentListPresenter through BaseActivity_MembersInjector.injectMPresenter. Build a new component when a new presenter is needed.
   */
  private CommentListActivity injectActivity(CommentListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Only Builder.build calls this, after checking both fields, so initialize never receives a null
   * module or AppComponent.
   */
  private CommentListComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * The order matters because each create call captures the provider fields as they are at that
   * moment. For example, moving the presenter line above the apiServiceProvider line would hand
   * the presenter factory a null field, and the failure would only appear when get() runs. The
   * three adapters for repository manager, Gson and Application are created first because the
   * model needs them. The model comes next because the api provider needs it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.commentListModelProvider = DoubleCheck.provider(CommentListModelFactory.create(imageLoaderProvider, gsonProvider, applicationProvider));
    this.apiServiceProvider = DoubleCheck.provider(CommentListFactory.create(builder.module, commentListModelProvider));
    this.cacheServiceProvider = DoubleCheck.provider(CommentProvider.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Arguments go in this order: api, view, error handler, Application, image loader, AppManager.
    // applicationProvider is the same instance the model factory received.
    this.presenterProvider = DoubleCheck.provider(CommentListPresenterFactory.create(apiServiceProvider, cacheServiceProvider, errorHandlerProvider, applicationProvider, httpConfigProvider, appManagerProvider));
  }

  @Override
  public void inject(CommentListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Both setters must be called before build; the order of the two calls does not matter.
   */
  public static final class Builder {
    private CommentListModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither value was set the exception names
     * CommentListModule.
     */
    public CommentListActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(CommentListModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      return new CommentListComponentImpl(this);
    }

    /**
     * Null is rejected here with a NullPointerException, not later in build. Calling the setter
     * twice keeps the last value.
     */
    public Builder setModule(CommentListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not memoized: each get() calls appManager() again. A null result throws NullPointerException
   * with the message shown.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.imageLoader(), an ImageLoader, which reaches the presenter factory in the
   * fifth argument slot.
   */
  private static class HttpConfigProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
