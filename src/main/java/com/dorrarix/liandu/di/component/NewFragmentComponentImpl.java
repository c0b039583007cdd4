/*
 * Assembles the dependencies of NewFragment and gives it a NewPresenter. A Builder with
 * module(...) and appComponent(...) methods checks both values, and initialize chains providers.
 * AppComponent-backed repository manager, Gson and Application build a memoized NewModel. The
 * NewModule turns that into a memoized CarouselApi and also supplies a memoized DetailView. Those,
 * together with the error handler, image loader, Application and AppManager, yield one memoized
 * NewPresenter, which inject sets through BaseFragment_MembersInjector.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.DetailView;
import com.dorrarix.liandu.contract.CarouselApi;
import com.dorrarix.liandu.di.factory.NewFactory;
import com.dorrarix.liandu.di.factory.NewModule;
import com.dorrarix.liandu.di.factory.NewViewProvider;
import com.dorrarix.liandu.mvp.model.NewModel;
import com.dorrarix.liandu.mvp.model.NewModelFactory;
import com.dorrarix.liandu.mvp.presenter.NewPresenter;
import com.dorrarix.liandu.mvp.presenter.NewPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.NewFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creation is lazy. The DoubleCheck providers run their factories on first get(), so the model and
 * api are built only when inject first asks for the presenter.
 */
public final class NewFragmentComponentImpl implements NewFragmentComponent {
  /**
   * get() returns appComponent.repositoryManager(), an IRepositoryManager, and it is the first
   * argument to NewModelFactory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized: one NewModel per component, reused by NewFactory on any later call.
   */
  private Provider<NewModel> newModelProvider;

  /**
   * Takes both the module and newModelProvider, so it must be assigned after the model line.
   */
  private Provider<CarouselApi> apiServiceProvider;

  /**
   * Derived from the module only; the model and AppComponent are not involved.
   */
  private Provider<DetailView> cacheServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<NewPresenter> presenterProvider;

  /**
   * Creates a builder for this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * presenterProvider is memoized, so repeated injections pass the same NewPresenter to BaseFragment_MembersInjector.injectMPresenter. A
   * fresh presenter needs a fresh component.
   */
  private NewFragment injectFragment(NewFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Only Builder.build calls this, after confirming that module and appComponent are non-null.
   */
  private NewFragmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * The lines run in dependency order because each create call reads the provider fields
   * immediately. Moving the presenter line first, for example, would pass null for the api and
   * view providers and fail on the first inject.
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.newModelProvider = DoubleCheck.provider(NewModelFactory.create(imageLoaderProvider, gsonProvider, applicationProvider));
    this.apiServiceProvider = DoubleCheck.provider(NewFactory.create(builder.module, newModelProvider));
    this.cacheServiceProvider = DoubleCheck.provider(NewViewProvider.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order is api, view, error handler, Application, image loader, AppManager.
    // applicationProvider is the same object given to the model factory.
    this.presenterProvider = DoubleCheck.provider(NewPresenterFactory.create(apiServiceProvider, cacheServiceProvider, errorHandlerProvider, applicationProvider, httpConfigProvider, appManagerProvider));
  }

  @Override
  public void inject(NewFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Unlike the sibling builders, its setters are named module and appComponent instead of
   * setModule and setAppComponent.
   */
  public static final class Builder {
    private NewModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module check comes first, so a builder with nothing set reports NewModule as missing.
     */
    public NewFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(NewModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      return new NewFragmentComponentImpl(this);
    }

    /**
     * Null is rejected right away with NullPointerException. Calling it again replaces the stored
     * module.
     */
    public Builder module(NewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.appManager() afresh, since this provider is not memoized. A null
   * result throws NullPointerException with the message.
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
   * get() returns appComponent.imageLoader(), an ImageLoader, fed to NewPresenterFactory as the
   * fifth argument.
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
