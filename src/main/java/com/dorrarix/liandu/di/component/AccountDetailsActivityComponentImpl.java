/*
 * Wires the dependency graph that gives AccountDetailsActivity its AccountDetailsPresenter, using
 * an AppComponent for app-wide objects and an AccountDetailsModule for the AvatarApi and
 * AvatarView bindings. A caller gets a builder, sets both inputs and calls build(), which rejects
 * a missing one before the private constructor runs initialize. initialize chains providers in
 * dependency order: app-component lookups feed the model, the model and module feed the two
 * bindings, and those plus further lookups feed the presenter. The model, both bindings and the
 * presenter are memoized per component instance, so every inject through one component hands out
 * the same presenter.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.AvatarApi;
import com.dorrarix.liandu.contract.AvatarView;
import com.dorrarix.liandu.di.factory.AccountDetailsModelBindingFactory;
import com.dorrarix.liandu.di.factory.AccountDetailsModule;
import com.dorrarix.liandu.di.factory.ProvideAvatarViewFactory;
import com.dorrarix.liandu.mvp.model.AccountDetailsModel;
import com.dorrarix.liandu.mvp.model.AccountDetailsModelFactory;
import com.dorrarix.liandu.mvp.presenter.AccountDetailsPresenter;
import com.dorrarix.liandu.mvp.presenter.AccountDetailsPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.AccountDetailsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountDetailsActivityComponentImpl implements AccountDetailsActivityComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the model is built once per component, on its first get, and the
   * AvatarApi binding always wraps that same object.
   */
  private javax.inject.Provider<AccountDetailsModel> accountDetailsModelProvider;

  private javax.inject.Provider<AvatarApi> accountDetailsServiceProvider;

  private javax.inject.Provider<AvatarView> accountDetailsLocalServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Holds an ImageLoader2Provider, so get returns the app component's ImageLoader, which the
   * presenter factory takes as its fifth argument.
   */
  private ImageLoader2Provider repositoryManagerProvider;

  /**
   * get returns the app component's AppManager, the last argument to the presenter factory.
   */
  private CacheProvider cacheProvider;

  private javax.inject.Provider<AccountDetailsPresenter> accountDetailsPresenterProvider;

  /**
   * Private, so instances come only from build(), which has already rejected a null module or app
   * component before initialize reads them.
   */
  private AccountDetailsActivityComponentImpl(AccountDetailsComponentBuilder builder) {

    initialize(builder);
  }

  public static AccountDetailsComponentBuilder builder() {
    return new AccountDetailsComponentBuilder();
  }

  /**
   * Each create call receives the current field values, so a field read before it is assigned
   * would be passed as null; the model must come before the AvatarApi binding, and all six
   * presenter inputs before the presenter.
   */
  private void initialize(final AccountDetailsComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.accountDetailsModelProvider =
        dagger.internal.DoubleCheck.provider(
                AccountDetailsModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Combines the module with the memoized model provider, so the AvatarApi binding is built on
    // the same model each time it is created.
    this.accountDetailsServiceProvider =
        dagger.internal.DoubleCheck.provider(AccountDetailsModelBindingFactory.create(builder.accountDetailsModule, accountDetailsModelProvider));

    // The AvatarView binding depends only on the module, not on the model or the app component.
    this.accountDetailsLocalServiceProvider =
        dagger.internal.DoubleCheck.provider(ProvideAvatarViewFactory.create(builder.accountDetailsModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new ImageLoader2Provider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // applicationProvider is the one app-component provider fed to both the model and the
    // presenter; DoubleCheck builds the presenter on the first get and returns it afterwards.
    this.accountDetailsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
                AccountDetailsPresenterFactory.create(
                accountDetailsServiceProvider,
                accountDetailsLocalServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                cacheProvider));
  }

  /**
   * Two activities injected through one component receive the same presenter, because its provider
   * is memoized.
   */
  @Override
  public void inject(AccountDetailsActivity activity) {
    injectAccountDetailsActivity(activity);
  }

  /**
   * A presenter is taken from accountDetailsPresenterProvider on every inject call and handed to
   * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter together with the activity. inject discards the returned instance.
   */
  private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance, accountDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * build() may be called more than once; each call yields an independent component with its own
   * cached model and presenter.
   */
  public static final class AccountDetailsComponentBuilder {
    private AccountDetailsModule accountDetailsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private AccountDetailsComponentBuilder() {}

    /**
     * The module is checked first, so when both inputs are missing the exception names
     * AccountDetailsModule; builder().appComponent(c).build() fails the same way.
     */
    public AccountDetailsActivityComponent build() {
      if (accountDetailsModule == null) {
        throw new IllegalStateException(
                AccountDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AccountDetailsActivityComponentImpl(this);
    }

    /**
     * The module goes through dagger.internal.Preconditions.checkNotNull before it is stored. Setting it twice keeps only the last
     * value.
     */
    public AccountDetailsComponentBuilder accountDetailsModule(AccountDetailsModule accountDetailsModule) {
      dagger.internal.Preconditions.checkNotNull(accountDetailsModule);
      this.accountDetailsModule = accountDetailsModule;
      return this;
    }

    /**
     * A null argument is rejected here at once rather than in build(); a repeat call replaces the
     * stored component.
     */
    public AccountDetailsComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * This holds only appComponent and calls repositoryManager() on each get. The result is passed with a null
   * message to dagger.internal.Preconditions.checkNotNull before it is returned.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager appManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(
          appManager,
          "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Like each app-component provider here, get asks the component again every time and throws if
   * it returns null; the model factory is its only consumer.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      com.google.gson.Gson gson = appComponent.gson();
      dagger.internal.Preconditions.checkNotNull(
          gson,
          "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Shared by the model factory and the presenter factory; each get calls application() anew.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.application();
      dagger.internal.Preconditions.checkNotNull(
          application,
          "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(
          errorHandler,
          "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  /**
   * Calls imageLoader() on every get; assigned to the field named repositoryManagerProvider.
   */
  private static class ImageLoader2Provider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoader2Provider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
      dagger.internal.Preconditions.checkNotNull(
          imageLoader,
          "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager cache = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(
          cache,
          "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }
}
