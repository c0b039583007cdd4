/*
 * Wires DetailsActivity to a DetailsPresenter through a Builder that requires a DetailsModule and
 * an AppComponent. initialize adapts AppComponent accessors into providers and chains them.
 * Repository manager, Gson and Application build a memoized DetailsModel. The module turns that
 * model into a memoized MediaModel and separately yields a memoized DetailsView. Those two, with
 * the error handler, image loader, Application and AppManager, produce one memoized
 * DetailsPresenter, which inject stores on the activity.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.DetailsView;
import com.dorrarix.liandu.contract.MediaModel;
import com.dorrarix.liandu.di.factory.DetailsModelBindingFactory;
import com.dorrarix.liandu.di.factory.DetailsModule;
import com.dorrarix.liandu.di.factory.ProvideDetailsViewFactory;
import com.dorrarix.liandu.mvp.model.DetailsModel;
import com.dorrarix.liandu.mvp.model.DetailsModelFactory;
import com.dorrarix.liandu.mvp.presenter.DetailsPresenter;
import com.dorrarix.liandu.mvp.presenter.DetailsPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.DetailsActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Nothing is built when the component is constructed. The DoubleCheck wrappers call their
 * factories only on the first get(), which starts from presenterProvider inside inject.
 */
public final class DetailsActivityComponentImpl implements DetailsActivityComponent {
  /**
   * get() yields appComponent.repositoryManager(), the first input to the DetailsModel factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized, so DetailsModelBindingFactory always receives the same DetailsModel from this
   * component.
   */
  private Provider<DetailsModel> detailsModelProvider;

  /**
   * Depends on both the module and detailsModelProvider, so it must be assigned after the model
   * provider.
   */
  private Provider<MediaModel> apiServiceProvider;

  /**
   * Comes from the module alone, with no model or AppComponent input.
   */
  private Provider<DetailsView> cacheServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<DetailsPresenter> presenterProvider;

  /**
   * Creates a builder for this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * presenterProvider is memoized, so the same DetailsPresenter reaches BaseActivity_MembersInjector.injectMPresenter for every activity
   * injected here. Use a new component for a separate presenter.
   */
  private DetailsActivity injectActivity(DetailsActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Reached only from Builder.build after both null checks pass, which is why initialize can read
   * builder fields directly.
   */
  private DetailsActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Each create call captures the current field values, so every provider must be assigned before
   * the line that passes it. Swapping the model and api lines would give
   * DetailsModelBindingFactory a null model provider, and that would surface only when the
   * presenter is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.detailsModelProvider = DoubleCheck.provider(DetailsModelFactory.create(imageLoaderProvider, gsonProvider, applicationProvider));
    this.apiServiceProvider = DoubleCheck.provider(DetailsModelBindingFactory.create(builder.module, detailsModelProvider));
    this.cacheServiceProvider = DoubleCheck.provider(ProvideDetailsViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs in a fixed order: api, view, error handler, Application, image loader,
    // AppManager. The Application provider is shared with the model factory above.
    this.presenterProvider = DoubleCheck.provider(DetailsPresenterFactory.create(apiServiceProvider, cacheServiceProvider, errorHandlerProvider, applicationProvider, httpConfigProvider, appManagerProvider));
  }

  @Override
  public void inject(DetailsActivity activity) {
    injectActivity(activity);
  }

  /**
   * Collects the two required inputs. The private constructor means builder() is the only way to
   * get one.
   */
  public static final class Builder {
    private DetailsModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent; with both missing, the message names
     * DetailsModule.
     */
    public DetailsActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(DetailsModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DetailsActivityComponentImpl(this);
    }

    /**
     * A null argument fails at once with NullPointerException. A second call overwrites the first
     * value.
     */
    public Builder setModule(DetailsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not wrapped in DoubleCheck, so each get() queries appComponent.appManager() again. A null
   * result throws NullPointerException with the given message.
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
   * get() returns appComponent.imageLoader(), an ImageLoader, which is passed fifth to the
   * presenter factory.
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
