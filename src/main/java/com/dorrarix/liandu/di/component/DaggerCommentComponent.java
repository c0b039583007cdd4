/*
 * Supplies a CommentActivity with its presenter. Callers set a CommentModule and the AppComponent
 * on the builder, then call build(), which checks both and lets the private constructor run
 * initialize. initialize links providers without creating anything. Objects come into being only
 * when inject asks for the presenter, which pulls in the model and the two module bindings. The
 * repository manager, Gson, application, error handler, image loader and app manager are taken
 * from the AppComponent on demand.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentDataApi;
import com.dorrarix.liandu.contract.CommentDeleteView;
import com.dorrarix.liandu.di.factory.CommentFactory;
import com.dorrarix.liandu.di.factory.CommentModule;
import com.dorrarix.liandu.di.factory.AppProvideFactory;
import com.dorrarix.liandu.mvp.model.CommentModel;
import com.dorrarix.liandu.mvp.model.CommentModelFactory;
import com.dorrarix.liandu.mvp.presenter.CommentPresenter;
import com.dorrarix.liandu.mvp.presenter.CommentPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.CommentActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives a CommentActivity its CommentPresenter. The model, both module bindings and the presenter are
 * created once per component (DoubleCheck); the app-wide objects are read from the AppComponent.
 */
public final class DaggerCommentComponent implements CommentActivityComponent {
  /**
   * Read by the model factory. Each get() queries the AppComponent afresh.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized model, built once and then reused by contractProvider.
   */
  private Provider<CommentModel> modelProvider;

  /**
   * Binding made by the module from the model. The presenter receives it as its first input.
   */
  private Provider<CommentDataApi> contractProvider;

  /**
   * Made from the module only, without the model.
   */
  private Provider<CommentDeleteView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so all activities injected by this component share one presenter.
   */
  private Provider<CommentPresenter> presenterProvider;

  /**
   * Entry point for creating a component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reached only from build(), so module and appComponent are both non-null here.
   */
  private DaggerCommentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fields are assigned in dependency order: the model before its binding, and the presenter
   * after all six of its inputs.
   */
  private void initialize(Builder builder) {
    // Copied into a final local so the lambdas hold the AppComponent and not the builder.
    final AppComponent appComponent = builder.appComponent;
    // Asks the AppComponent on each call. A null answer raises NullPointerException carrying this
    // message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck delays the model until the first get() and hands back the same one after that.
    this.modelProvider = DoubleCheck.provider(CommentModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.contractProvider = DoubleCheck.provider(CommentFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(AppProvideFactory.create(builder.module));
    this.errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Receives the same applicationProvider that the model factory got.
    this.presenterProvider = DoubleCheck.provider(CommentPresenterFactory.create(contractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CommentActivity activity) {
    // On the first call the presenter and everything below it are created. Later calls inject that
    // same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private CommentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public CommentActivityComponent build() {
      // The module check comes first, so if both are unset the message names only the module.
      if (module == null) {
        throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentComponent(this);
    }

    public Builder commentModule(CommentModule module) {
      // Rejects null at once with NullPointerException, before build() is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
