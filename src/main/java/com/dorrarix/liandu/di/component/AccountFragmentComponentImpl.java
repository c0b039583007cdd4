/*
 * Builds and holds the provider graph that supplies AccountFragment with its AccountPresenter. An
 * AccountComponentBuilder must receive both an AccountModule and an AppComponent before build()
 * creates the component. initialize then links providers so that app-wide objects flow into
 * AccountModel, the model and module produce the UserApi and RefreshView bindings, and those join
 * the error handler, application, image loader and AppManager in the presenter. Only the model,
 * the two bindings and the presenter are cached, once per component, while the app-component
 * lookups repeat on each get.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.RefreshView;
import com.dorrarix.liandu.contract.UserApi;
import com.dorrarix.liandu.di.factory.AccountContractFactory;
import com.dorrarix.liandu.di.factory.AccountModule;
import com.dorrarix.liandu.di.factory.AccountViewFactory;
import com.dorrarix.liandu.mvp.model.AccountModel;
import com.dorrarix.liandu.mvp.model.AccountModelFactory;
import com.dorrarix.liandu.mvp.presenter.AccountPresenter;
import com.dorrarix.liandu.mvp.presenter.AccountPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.AccountFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountFragmentComponentImpl implements AccountFragmentComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized by DoubleCheck, so one AccountModel exists per component and underlies the UserApi
   * binding.
   */
  private javax.inject.Provider<AccountModel> accountModelProvider;

  private javax.inject.Provider<UserApi> accountServiceProvider;

  private javax.inject.Provider<RefreshView> accountLocalServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Returns the app component's ImageLoader despite the field name; the presenter factory is its
   * only consumer.
   */
  private ImageLoader2Provider repositoryManagerProvider;

  private CacheProvider cacheProvider;

  /**
   * The first get builds the presenter from six providers; every later get, for any fragment
   * injected by this component, returns that instance.
   */
  private javax.inject.Provider<AccountPresenter> accountPresenterProvider;

  /**
   * Reached only through build(), which guarantees initialize sees a non-null module and app
   * component.
   */
  private AccountFragmentComponentImpl(AccountComponentBuilder builder) {

    initialize(builder);
  }

  public static AccountComponentBuilder builder() {
    return new AccountComponentBuilder();
  }

  /**
   * Fields are passed by their current value into each create call, so the order below is
   * required: the model before UserApi, and every presenter input before the presenter.
   */
  private void initialize(final AccountComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.accountModelProvider =
        dagger.internal.DoubleCheck.provider(
            AccountModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // The UserApi binding gets the module plus the cached model provider, so it is always built on
    // the one AccountModel.
    this.accountServiceProvider =
        dagger.internal.DoubleCheck.provider(AccountContractFactory.create(builder.accountModule, accountModelProvider));

    // RefreshView comes from the module alone.
    this.accountLocalServiceProvider =
        dagger.internal.DoubleCheck.provider(AccountViewFactory.create(builder.accountModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new ImageLoader2Provider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // DoubleCheck defers building the presenter until the first get and keeps it for the
    // component's lifetime.
    this.accountPresenterProvider =
        dagger.internal.DoubleCheck.provider(
                AccountPresenterFactory.create(
                    accountServiceProvider,
                accountLocalServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                cacheProvider));
  }

  /**
   * A fragment injected twice, or two fragments sharing this component, get the same presenter
   * object.
   */
  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  /**
   * The presenter is fetched from accountPresenterProvider on each inject call and passed with the
   * fragment to com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter.
   */
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(
        instance, accountPresenterProvider.get());
    return instance;
  }

  public static final class AccountComponentBuilder {
    private AccountModule accountModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private AccountComponentBuilder() {}

    /**
     * The module is validated before the app component, so with neither set the message names
     * AccountModule.
     */
    public AccountFragmentComponent build() {
      if (accountModule == null) {
        throw new IllegalStateException(
            AccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AccountFragmentComponentImpl(this);
    }

    /**
     * The argument is passed to dagger.internal.Preconditions.checkNotNull before being stored. Calling this again replaces the
     * earlier module.
     */
    public AccountComponentBuilder accountModule(AccountModule accountModule) {
      dagger.internal.Preconditions.checkNotNull(accountModule);
      this.accountModule = accountModule;
      return this;
    }

    /**
     * checkNotNull fails fast on a null component; calling again overwrites the earlier one.
     */
    public AccountComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * This holds only the app component and calls repositoryManager() on every get, so repeated calls reflect
   * whatever the component returns each time.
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
   * Consumed only by the model factory; each get calls gson() and throws if it returns null.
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
   * The presenter and the model both receive this provider, and each get repeats the application()
   * lookup.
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

  /**
   * get returns appManager() from the component; the field holding it is named cacheProvider.
   */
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
