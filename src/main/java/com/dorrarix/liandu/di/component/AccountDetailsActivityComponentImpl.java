package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.AvatarApi;
import com.dorrarix.liandu.contract.AvatarView;
import com.dorrarix.liandu.di.factory.AccountDetailsModelBindingFactory;
import com.dorrarix.liandu.di.factory.AccountDetailsModule;
import com.dorrarix.liandu.di.factory.AccountDetailsViewFactory;
import com.dorrarix.liandu.mvp.model.AccountDetailsModel;
import com.dorrarix.liandu.mvp.model.AccountDetailsModelFactory;
import com.dorrarix.liandu.mvp.presenter.AccountDetailsPresenter;
import com.dorrarix.liandu.mvp.presenter.AccountDetailsPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.AccountDetailsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires AccountDetailsActivity to an AccountDetailsPresenter, taking the account-details module
 * and the app component as its inputs.
 */
public final class AccountDetailsActivityComponentImpl implements AccountDetailsActivityComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<AccountDetailsModel> accountDetailsModelProvider;

  private d.a.a_2<AvatarApi> accountDetailsServiceProvider;

  private d.a.a_2<AvatarView> accountDetailsLocalServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoader2Provider repositoryManagerProvider;

  private CacheProvider cacheProvider;

  private d.a.a_2<AccountDetailsPresenter> accountDetailsPresenterProvider;

  /**
   * Reached only through build(), which has already rejected a missing module or app component.
   * The builder is not retained after initialize.
   */
  private AccountDetailsActivityComponentImpl(AccountDetailsComponentBuilder builder) {

    initialize(builder);
  }

  public static AccountDetailsComponentBuilder builder() {
    return new AccountDetailsComponentBuilder();
  }

  /**
   * The steps run in dependency order. Because each create call takes the field values at that
   * moment, any provider must be assigned before the first factory that receives it, or that
   * factory gets null.
   */
  private void initialize(final AccountDetailsComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model is built from the app manager, Gson and Application providers assigned just above.
    this.accountDetailsModelProvider =
        c.c.a_2.b(
                AccountDetailsModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // This binds the model to AvatarApi and reads accountDetailsModelProvider, so it must follow
    // the model line.
    this.accountDetailsServiceProvider =
        c.c.a_2.b(AccountDetailsModelBindingFactory.create(builder.accountDetailsModule, accountDetailsModelProvider));

    // Needs only the module; it does not use the model provider.
    this.accountDetailsLocalServiceProvider =
        c.c.a_2.b(AccountDetailsViewFactory.create(builder.accountDetailsModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new ImageLoader2Provider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The six providers are positional and must line up with
    // AccountDetailsPresenterFactory.create. Every one of them is assigned before this line.
    this.accountDetailsPresenterProvider =
        c.c.a_2.b(
                AccountDetailsPresenterFactory.create(
                accountDetailsServiceProvider,
                accountDetailsLocalServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                cacheProvider));
  }

  @Override
  public void inject(AccountDetailsActivity activity) {
    injectAccountDetailsActivity(activity);
  }

  /**
   * A presenter is taken from accountDetailsPresenterProvider on every inject call and handed to
   * com.jess.arms.base.c_2.a together with the activity. inject discards the returned instance.
   */
  private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {
    com.jess.arms.base.c_2.a(
        instance, accountDetailsPresenterProvider.get());
    return instance;
  }

  public static final class AccountDetailsComponentBuilder {
    private AccountDetailsModule accountDetailsModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private AccountDetailsComponentBuilder() {}

    /**
     * This throws IllegalStateException with the canonical class name of the first unset field,
     * checking the module before the app component.
     */
    public AccountDetailsActivityComponent build() {
      if (accountDetailsModule == null) {
        throw new IllegalStateException(
                AccountDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new AccountDetailsActivityComponentImpl(this);
    }

    /**
     * The module goes through c.c.c_2.a before it is stored. Setting it twice keeps only the last
     * value.
     */
    public AccountDetailsComponentBuilder accountDetailsModule(AccountDetailsModule accountDetailsModule) {
      c.c.c_2.a(accountDetailsModule);
      this.accountDetailsModule = accountDetailsModule;
      return this;
    }

    public AccountDetailsComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * This holds only appComponent and calls e() on each get. The result is passed with a null
   * message to c.c.c_2.a before it is returned.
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
