/*
 * Assembles the presenter for a VerifyMailFragment from a VerifyMailModule and an AppComponent.
 * Unlike the activity components, this class implements no interface and injects through the
 * framework's BaseFragment injector. The Builder, filled via verifyMailModule and appComponent,
 * validates both before the private constructor calls initialize. initialize wires six forwarding
 * providers over the AppComponent into a memoized model, the module's CommentApi and
 * ProfileEditView bindings, and a memoized presenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentApi;
import com.dorrarix.liandu.contract.ProfileEditView;
import com.dorrarix.liandu.di.factory.VerifyMailModule;
import com.dorrarix.liandu.di.factory.VerifyMailModelBindingFactory;
import com.dorrarix.liandu.di.factory.ProvideProfileEditViewFactory;
import com.dorrarix.liandu.mvp.model.VerifyMailModel;
import com.dorrarix.liandu.mvp.model.VerifyMailModelFactory;
import com.dorrarix.liandu.mvp.presenter.VerifyMailPresenter;
import com.dorrarix.liandu.mvp.presenter.VerifyMailPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.VerifyMailFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Links the verify-mail fragment to its presenter. Instances come only through the builder, and every
 * provider field is assigned once, inside initialize.
 */
public final class VerifyMailComponent {
  /**
   * DoubleCheck around the model factory, which is fed the cache, Gson and Application wrappers.
   */
  private javax.inject.Provider<VerifyMailModel> verifyMailModelProvider;

  /**
   * CommentApi binding derived from the module and the model provider; it is the presenter
   * factory's first input.
   */
  private javax.inject.Provider<CommentApi> dataSourceProvider;

  /**
   * ProfileEditView binding taken from the module alone.
   */
  private javax.inject.Provider<ProfileEditView> serviceProvider;

  /**
   * The provider inject() reads; memoized, so one component yields exactly one presenter however
   * many fragments it injects.
   */
  private javax.inject.Provider<VerifyMailPresenter> verifyMailPresenterProvider;

  /**
   * Forwarding wrappers with no cache; each get() calls the AppComponent again.
   */
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private VerifyMailComponent(Builder builder) {
    // Runs only from build(), after both inputs have been checked for null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The model factory below reads these three fields when it is created, so they must be
    // assigned before it.
    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The first get() creates the model, and every later get() returns it.
    this.verifyMailModelProvider =
        dagger.internal.DoubleCheck.provider(
            VerifyMailModelFactory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // Must follow the model provider's assignment because it takes that provider as an argument.
    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(VerifyMailModelBindingFactory.create(builder.verifyMailModule, verifyMailModelProvider));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(ProvideProfileEditViewFactory.create(builder.verifyMailModule));

    // Needed only by the presenter factory, so they only have to precede it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // The module's two bindings plus four AppComponent wrappers; applicationProvider is the same
    // object the model factory got.
    this.verifyMailPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            VerifyMailPresenterFactory.create(
                dataSourceProvider,
                serviceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Public but not an override, since this component implements no interface; callers reach it
   * through the concrete class.
   */
  public void inject(VerifyMailFragment fragment) {
    injectVerifyMailFragment(fragment);
  }

  /**
   * The presenter is requested at injection time, not while the component is built. inject() does
   * not use the returned fragment.
   */
  private VerifyMailFragment injectVerifyMailFragment(VerifyMailFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, verifyMailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VerifyMailModule verifyMailModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the concrete VerifyMailComponent; a missing module is reported before a missing
     * AppComponent, each as IllegalStateException.
     */
    public VerifyMailComponent build() {
      if (verifyMailModule == null) {
        throw new IllegalStateException(VerifyMailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VerifyMailComponent(this);
    }

    /**
     * A null argument throws NullPointerException here; calling again replaces the stored module.
     */
    public Builder verifyMailModule(VerifyMailModule verifyMailModule) {
      this.verifyMailModule = dagger.internal.Preconditions.checkNotNull(verifyMailModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards repositoryManager() as its class name does not suggest, and throws
   * NullPointerException with the given message on a null result.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The single Application wrapper of this component, shared by both factories.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds only the AppComponent and re-reads appManager() on every get().
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
