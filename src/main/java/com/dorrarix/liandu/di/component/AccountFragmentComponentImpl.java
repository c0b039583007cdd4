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

/**
 * Wires AccountFragment to an AccountPresenter, using the account module and the app component as
 * its only inputs.
 */
public final class AccountFragmentComponentImpl implements AccountFragmentComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<AccountModel> accountModelProvider;

  private d.a.a_2<UserApi> accountServiceProvider;

  private d.a.a_2<RefreshView> accountLocalServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoader2Provider repositoryManagerProvider;

  private CacheProvider cacheProvider;

  private d.a.a_2<AccountPresenter> accountPresenterProvider;

  /**
   * Only build() can reach this constructor, so both builder fields are known to be non-null when
   * initialize reads them.
   */
  private AccountFragmentComponentImpl(AccountComponentBuilder builder) {

    initialize(builder);
  }

  public static AccountComponentBuilder builder() {
    return new AccountComponentBuilder();
  }

  /**
   * Each create call captures the provider fields at call time. Moving an assignment below a
   * factory that uses it would hand that factory null.
   */
  private void initialize(final AccountComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // This needs appManagerProvider, gsonProvider and applicationProvider, which are all assigned
    // just above.
    this.accountModelProvider =
        c.c.a_2.b(
            AccountModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // This takes accountModelProvider, so it must come after the model line.
    this.accountServiceProvider =
        c.c.a_2.b(AccountContractFactory.create(builder.accountModule, accountModelProvider));

    // Uses only the account module; it does not depend on the model.
    this.accountLocalServiceProvider =
        c.c.a_2.b(AccountViewFactory.create(builder.accountModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new ImageLoader2Provider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The six providers are matched by position to AccountPresenterFactory.create. Swapping two of
    // the same type would still compile but would wire them wrongly.
    this.accountPresenterProvider =
        c.c.a_2.b(
                AccountPresenterFactory.create(
                    accountServiceProvider,
                accountLocalServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                cacheProvider));
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    injectAccountFragment(accountFragment);
  }

  /**
   * The presenter is fetched from accountPresenterProvider on each inject call and passed with the
   * fragment to com.jess.arms.base.e_2.a.
   */
  private AccountFragment injectAccountFragment(AccountFragment instance) {
    com.jess.arms.base.e_2.a(
        instance, accountPresenterProvider.get());
    return instance;
  }

  public static final class AccountComponentBuilder {
    private AccountModule accountModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private AccountComponentBuilder() {}

    /**
     * This throws IllegalStateException naming the first missing field, checking accountModule
     * before appComponent.
     */
    public AccountFragmentComponent build() {
      if (accountModule == null) {
        throw new IllegalStateException(
            AccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new AccountFragmentComponentImpl(this);
    }

    /**
     * The argument is passed to c.c.c_2.a before being stored. Calling this again replaces the
     * earlier module.
     */
    public AccountComponentBuilder accountModule(AccountModule accountModule) {
      c.c.c_2.a(accountModule);
      this.accountModule = accountModule;
      return this;
    }

    public AccountComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * This holds only the app component and calls e() on every get, so repeated calls reflect
   * whatever the component returns each time.
   */
  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      com.jess.arms.b.g appManager = appComponent.e();
      c.c.c_2.a(
          appManager,
          "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  private static class GsonProvider implements d.a.a_2<com.google.gson.e_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e_2 get() {
      com.google.gson.e_2 gson = appComponent.f();
      c.c.c_2.a(
          gson,
          "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      Application application = appComponent.a();
      c.c.c_2.a(
          application,
          "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class ErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.g();
      c.c.c_2.a(
          errorHandler,
          "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  private static class ImageLoader2Provider implements d.a.a_2<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoader2Provider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      com.jess.arms.http.f.c_2 imageLoader = appComponent.h();
      c.c.c_2.a(
          imageLoader,
          "Cannot return null from a non-@Nullable component method");
      return imageLoader;
    }
  }

  private static class CacheProvider implements d.a.a_2<com.jess.arms.b.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.c_2 get() {
      com.jess.arms.b.c_2 cache = appComponent.c();
      c.c.c_2.a(
          cache,
          "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }
}
