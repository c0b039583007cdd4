/*
 * Builds the dependency graph for AccountEditSelfIntroActivity and hands it its presenter. The
 * nested builder collects an AccountEditSelfIntroModule and a framework AppComponent. build()
 * checks that both are present and passes itself to the private constructor, whose initialize()
 * wires a chain of providers. App-wide objects are fetched from the AppComponent on every request,
 * while the model, the FeedbackApi, the SelfIntroView and the presenter are each memoized once per
 * component. inject() pulls that single presenter from the chain and stores it on the activity.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.FeedbackApi;
import com.dorrarix.liandu.contract.SelfIntroView;
import com.dorrarix.liandu.di.factory.AccountEditSelfIntroModule;
import com.dorrarix.liandu.di.factory.AccountEditSelfIntroViewFactory;
import com.dorrarix.liandu.mvp.model.AccountEditSelfIntroModel;
import com.dorrarix.liandu.mvp.model.AccountEditSelfIntroModelFactory;
import com.dorrarix.liandu.mvp.presenter.AccountEditSelfIntroPresenter;
import com.dorrarix.liandu.mvp.presenter.AccountEditSelfIntroPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.AccountEditSelfIntroActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from the builder, because the constructor is private.
 */
public final class DaggerAccountEditSelfIntroComponent
    implements AccountEditSelfIntroActivityComponent {
  /**
   * Supplies the AppComponent's IRepositoryManager, which is one of the three inputs to the model
   * factory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized, so every get() on this component yields the same AccountEditSelfIntroModel; the
   * FeedbackApi provider is built on top of it.
   */
  private javax.inject.Provider<AccountEditSelfIntroModel> modelProvider;

  /**
   * Yields the FeedbackApi from the module combined with modelProvider; memoized.
   */
  private javax.inject.Provider<FeedbackApi> repositoryProvider;

  /**
   * Yields the SelfIntroView from the module alone; memoized.
   */
  private javax.inject.Provider<SelfIntroView> apiServiceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  /**
   * Supplies the AppComponent's ImageLoader.
   */
  private GlobalHttpHandlerProvider httpHandlerProvider;

  /**
   * Supplies the AppComponent's AppManager.
   */
  private CacheProvider cacheProvider;

  private javax.inject.Provider<AccountEditSelfIntroPresenter> accountEditSelfIntroPresenterProvider;

  /**
   * Runs only from build(), after both builder fields have been checked.
   */
  private DaggerAccountEditSelfIntroComponent(AccountEditSelfIntroComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * Call accountEditSelfIntroModule(...) and appComponent(...), in either order, then build().
   */
  public static AccountEditSelfIntroComponentBuilder builder() {
    return new AccountEditSelfIntroComponentBuilder();
  }

  /**
   * Order matters: each field is read as an argument by a later factory call, so a provider
   * assigned after its first use would be passed as null.
   */
  private void initialize(final AccountEditSelfIntroComponentBuilder builder) {

    // The three AppComponent providers come first because the model factory takes all of them.
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck.provider delays building until the first get() and then returns that same model
    // for the life of this component.
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(
            AccountEditSelfIntroModelFactory.create(
                imageLoaderProvider, gsonProvider, applicationProvider));

    // Fully qualified because the simple name AccountEditSelfIntroModelFactory is already imported
    // from mvp.model for the line above; this one from di.factory takes the module and the model
    // provider and yields the FeedbackApi.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
            com.dorrarix.liandu.di.factory.AccountEditSelfIntroModelFactory
                .create(builder.accountEditSelfIntroModule, modelProvider));

    // Depends only on the module, so it does not wait on the model chain.
    this.apiServiceProvider =
        dagger.internal.DoubleCheck.provider(
            AccountEditSelfIntroViewFactory.create(builder.accountEditSelfIntroModule));

    // These three are needed only by the presenter, so they can be created after the model chain.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Memoized, so every injection through one component shares a single presenter.
    this.accountEditSelfIntroPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            AccountEditSelfIntroPresenterFactory.create(
                repositoryProvider,
                apiServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                cacheProvider));
  }

  /**
   * A second activity injected through the same component receives the same presenter object.
   */
  @Override
  public void inject(AccountEditSelfIntroActivity activity) {
    injectAccountEditSelfIntroActivity(activity);
  }

  /**
   * Returns the instance, but inject() ignores the result.
   */
  private AccountEditSelfIntroActivity injectAccountEditSelfIntroActivity(
      AccountEditSelfIntroActivity instance) {
    // No memoized object in this component is built before the first get() here.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, accountEditSelfIntroPresenterProvider.get());
    return instance;
  }

  /**
   * A setter called twice keeps the last value.
   */
  public static final class AccountEditSelfIntroComponentBuilder {
    private AccountEditSelfIntroModule accountEditSelfIntroModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private AccountEditSelfIntroComponentBuilder() {}

    /**
     * A forgotten setter fails here with IllegalStateException naming the missing type. Each call
     * creates a new component with its own memoized objects, but all of them share the same module
     * and AppComponent.
     */
    public AccountEditSelfIntroActivityComponent build() {
      if (accountEditSelfIntroModule == null) {
        throw new IllegalStateException(
            AccountEditSelfIntroModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountEditSelfIntroComponent(this);
    }

    public AccountEditSelfIntroComponentBuilder accountEditSelfIntroModule(
        AccountEditSelfIntroModule accountEditSelfIntroModule) {
      // checkNotNull throws NullPointerException on null, so the field stays null only if this
      // setter is never called.
      dagger.internal.Preconditions.checkNotNull(accountEditSelfIntroModule);
      this.accountEditSelfIntroModule = accountEditSelfIntroModule;
      return this;
    }

    public AccountEditSelfIntroComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Asks the AppComponent afresh on every get(), with no caching, and throws NullPointerException
   * with the message below if the result is null.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager imageLoader = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  /**
   * Same pattern: each get() returns the AppComponent's Gson, and a null result fails.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      com.google.gson.Gson gson = appComponent.gson();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Each get() returns the AppComponent's Application. This provider feeds both the model and the
   * presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      dagger.internal.Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  /**
   * Each get() returns the AppComponent's RxErrorHandler, which goes to the presenter.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  /**
   * Each get() returns the AppComponent's ImageLoader, which goes to the presenter.
   */
  private static class GlobalHttpHandlerProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GlobalHttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader httpHandler = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(httpHandler, "Cannot return null from a non-@Nullable component method");
      return httpHandler;
    }
  }

  /**
   * Each get() returns the AppComponent's AppManager, which goes to the presenter.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager cache = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }
}
