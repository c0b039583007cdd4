/*
 * Sets up RegisterAndEditActivity's dependencies. Its Builder must receive a RegisterAndEditModule
 * and a shared AppComponent through setRegisterAndEditModule and setAppComponent before build().
 * initialize links the providers: the model feeds a PlaceholderModel object from the module, the
 * module alone yields a BaseView object, and these join AppComponent services to make the
 * presenter. DoubleCheck keeps one model, one of each module object and one presenter per
 * component. AppComponent lookups repeat on every get(). inject stores the cached presenter in the
 * activity.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.BaseView;
import com.dorrarix.liandu.contract.PlaceholderModel;
import com.dorrarix.liandu.di.factory.CommonServiceFactory;
import com.dorrarix.liandu.di.factory.RegisterAndEditContractFactory;
import com.dorrarix.liandu.di.factory.RegisterAndEditModule;
import com.dorrarix.liandu.mvp.model.RegisterAndEditModel;
import com.dorrarix.liandu.mvp.model.RegisterAndEditModelFactory;
import com.dorrarix.liandu.mvp.presenter.RegisterAndEditPresenter;
import com.dorrarix.liandu.mvp.presenter.RegisterAndEditPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.RegisterAndEditActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRegisterAndEditComponent implements RegisterAndEditActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Made once per component from the repository manager, Gson and Application providers, on the
   * first get().
   */
  private Provider<RegisterAndEditModel> registerAndEditModelProvider;

  /**
   * Built by RegisterAndEditContractFactory from the module and cached model; the presenter
   * factory's first input.
   */
  private Provider<PlaceholderModel> registerAndEditViewProvider;

  /**
   * Built by CommonServiceFactory from the module only; the presenter factory's second input.
   */
  private Provider<BaseView> registerAndEditRepositoryProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpErrorListenerProvider httpErrorListenerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<RegisterAndEditPresenter> registerAndEditPresenterProvider;

  /**
   * Only build() reaches this, so both builder fields are already non-null when initialize reads
   * them.
   */
  private DaggerRegisterAndEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A factory keeps whatever provider objects it is handed at create() time, so this top-down
   * order, where each provider is set before it is passed on, has to hold. Creating the presenter
   * provider earlier would give it null inputs. DoubleCheck means no model or presenter exists
   * until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.registerAndEditModelProvider = DoubleCheck.provider(RegisterAndEditModelFactory
        .create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.registerAndEditViewProvider = DoubleCheck.provider(
        RegisterAndEditContractFactory.create(builder.registerAndEditModule, registerAndEditModelProvider));
    this.registerAndEditRepositoryProvider = DoubleCheck.provider(CommonServiceFactory.create(builder.registerAndEditModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.httpErrorListenerProvider = new HttpErrorListenerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // Inputs follow the factory's parameter order; the fifth provider yields the AppComponent's
    // ImageLoader and the sixth its AppManager.
    this.registerAndEditPresenterProvider = DoubleCheck.provider(
        RegisterAndEditPresenterFactory.create(registerAndEditViewProvider,
            registerAndEditRepositoryProvider, rxErrorHandlerProvider, applicationProvider,
            httpErrorListenerProvider, imageLoaderProvider));
  }

  @Override
  public void inject(RegisterAndEditActivity activity) {
    // Each activity injected through the same component gets the identical presenter instance.
    injectActivity(activity);
  }

  private RegisterAndEditActivity injectActivity(RegisterAndEditActivity instance) {
    // The presenter is created lazily on the first call here and reused after that.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, registerAndEditPresenterProvider.get());
    return instance;
  }

  /**
   * Unlike other builders, the setters here are named setRegisterAndEditModule and
   * setAppComponent; null passed to either throws NullPointerException immediately.
   */
  public static final class Builder {
    private RegisterAndEditModule registerAndEditModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first; with the module set but no AppComponent, it throws
     * IllegalStateException "com.jess.arms.di.component.AppComponent must be set".
     */
    public RegisterAndEditActivityComponent build() {
      if (registerAndEditModule == null) {
        throw new IllegalStateException(RegisterAndEditModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerRegisterAndEditComponent(this);
    }

    /**
     * Overwrites any earlier module and returns the builder so calls can be chained.
     */
    public Builder setRegisterAndEditModule(RegisterAndEditModule registerAndEditModule) {
      this.registerAndEditModule = Preconditions.checkNotNull(registerAndEditModule);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Does not cache; every get() calls the AppComponent afresh.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent is turned into a NullPointerException with this message.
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
   * Handed to both the model factory and the presenter factory; each get() re-reads the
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
   * Gives the presenter factory the AppComponent's RxErrorHandler as its third input.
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
   * Gives the presenter factory the AppComponent's ImageLoader as its fifth input.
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
   * Gives the presenter factory the AppComponent's AppManager as its sixth input.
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
