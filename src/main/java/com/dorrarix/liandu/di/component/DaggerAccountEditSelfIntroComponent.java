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
 * Wires an AccountEditSelfIntroActivity to its presenter. Each provider comes from the module or
 * from the app-level component given to the builder.
 */
public final class DaggerAccountEditSelfIntroComponent
    implements AccountEditSelfIntroActivityComponent {
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<AccountEditSelfIntroModel> modelProvider;

  private d.a.a_2<FeedbackApi> repositoryProvider;

  private d.a.a_2<SelfIntroView> apiServiceProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private GlobalHttpHandlerProvider httpHandlerProvider;

  private CacheProvider cacheProvider;

  private d.a.a_2<AccountEditSelfIntroPresenter> accountEditSelfIntroPresenterProvider;

  /**
   * The only caller is AccountEditSelfIntroComponentBuilder.build(), and it runs only after both
   * required inputs are present.
   */
  private DaggerAccountEditSelfIntroComponent(AccountEditSelfIntroComponentBuilder builder) {

    initialize(builder);
  }

  public static AccountEditSelfIntroComponentBuilder builder() {
    return new AccountEditSelfIntroComponentBuilder();
  }

  /**
   * Assignments run top to bottom, and each later factory call reads fields set above it. Moving a
   * line below its first use would pass null into that factory.
   */
  private void initialize(final AccountEditSelfIntroComponentBuilder builder) {

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model depends only on the image loader, Gson and Application providers. The presenter
    // needs the same Application provider again.
    this.modelProvider =
        c.c.a_2.b(
            AccountEditSelfIntroModelFactory.create(
                imageLoaderProvider, gsonProvider, applicationProvider));

    // This needs the module and modelProvider, so it must stay below the model assignment.
    this.repositoryProvider =
        c.c.a_2.b(
            com.dorrarix.liandu.di.factory.AccountEditSelfIntroModelFactory
                .create(builder.accountEditSelfIntroModule, modelProvider));

    this.apiServiceProvider =
        c.c.a_2.b(
            AccountEditSelfIntroViewFactory.create(builder.accountEditSelfIntroModule));

    // The error handler, HTTP handler and cache go only to the presenter. Any position before the
    // presenter line works.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new GlobalHttpHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // This comes last because it consumes the repository, view and four app-level providers.
    this.accountEditSelfIntroPresenterProvider =
        c.c.a_2.b(
            AccountEditSelfIntroPresenterFactory.create(
                repositoryProvider,
                apiServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                cacheProvider));
  }

  @Override
  public void inject(AccountEditSelfIntroActivity activity) {
    injectAccountEditSelfIntroActivity(activity);
  }

  /**
   * The presenter provider is asked on each call. The activity passed in is the one returned.
   */
  private AccountEditSelfIntroActivity injectAccountEditSelfIntroActivity(
      AccountEditSelfIntroActivity instance) {
    com.jess.arms.base.c_2.a(instance, accountEditSelfIntroPresenterProvider.get());
    return instance;
  }

  /**
   * build() leaves these fields in place, so repeated builds share the same module and app
   * component. A repeated setter call overwrites the earlier value.
   */
  public static final class AccountEditSelfIntroComponentBuilder {
    private AccountEditSelfIntroModule accountEditSelfIntroModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private AccountEditSelfIntroComponentBuilder() {}

    public AccountEditSelfIntroActivityComponent build() {
      // The module is checked before the app component, so with both unset the exception names the
      // module.
      if (accountEditSelfIntroModule == null) {
        throw new IllegalStateException(
            AccountEditSelfIntroModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountEditSelfIntroComponent(this);
    }

    /**
     * The builder is returned for chaining, and the last value set before build() is the one used.
     */
    public AccountEditSelfIntroComponentBuilder accountEditSelfIntroModule(
        AccountEditSelfIntroModule accountEditSelfIntroModule) {
      c.c.c_2.a(accountEditSelfIntroModule);
      this.accountEditSelfIntroModule = accountEditSelfIntroModule;
      return this;
    }

    public AccountEditSelfIntroComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Every get() goes back to appComponent, and nothing is stored here between calls.
   */
  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      com.jess.arms.b.g imageLoader = appComponent.e();
      c.c.c_2.a(imageLoader, "Cannot return null from a non-@Nullable component method");
      return imageLoader;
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
      c.c.c_2.a(gson, "Cannot return null from a non-@Nullable component method");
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
      c.c.c_2.a(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler errorHandler = appComponent.g();
      c.c.c_2.a(errorHandler, "Cannot return null from a non-@Nullable component method");
      return errorHandler;
    }
  }

  private static class GlobalHttpHandlerProvider implements d.a.a_2<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GlobalHttpHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      com.jess.arms.http.f.c_2 httpHandler = appComponent.h();
      c.c.c_2.a(httpHandler, "Cannot return null from a non-@Nullable component method");
      return httpHandler;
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
      c.c.c_2.a(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }
}
