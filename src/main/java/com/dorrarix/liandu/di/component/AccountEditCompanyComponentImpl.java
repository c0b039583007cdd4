/*
 * Builds the object graph that gives an AccountEditCompanyActivity its presenter. The Builder
 * collects an AccountEditCompanyModule and an AppComponent, build() checks both, and initialize
 * wires every provider in dependency order. Six small nested providers forward the repository
 * manager, Gson, Application, RxErrorHandler, ImageLoader and AppManager from the AppComponent on
 * each get(). These feed the model factory, the module's two bindings and the presenter factory,
 * and each of those four is wrapped in DoubleCheck, so one component holds at most one instance of
 * each. inject() then requests the presenter and passes it to the framework's BaseActivity
 * injector.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.SubscribeModel;
import com.dorrarix.liandu.contract.LoginView;
import com.dorrarix.liandu.di.factory.AccountEditCompanyModule;
import com.dorrarix.liandu.di.factory.AccountEditCompanyModelBindingFactory;
import com.dorrarix.liandu.di.factory.ProvideLoginViewFactory;
import com.dorrarix.liandu.mvp.model.AccountEditCompanyModel;
import com.dorrarix.liandu.mvp.model.AccountEditCompanyModelFactory;
import com.dorrarix.liandu.mvp.presenter.AccountEditCompanyPresenter;
import com.dorrarix.liandu.mvp.presenter.AccountEditCompanyPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.AccountEditCompanyActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Links the company page to its presenter. Instances come only through the builder, and every
 * provider field is assigned once, inside initialize.
 */
public final class AccountEditCompanyComponentImpl implements AccountEditCompanyActivityComponent {
  /**
   * Memoized model provider; its factory receives the CacheProvider, GsonProvider and
   * ApplicationProvider, so those three fields must be assigned before this one.
   */
  private javax.inject.Provider<AccountEditCompanyModel> accountEditCompanyModelProvider;

  /**
   * SubscribeModel binding built from the module and the model provider; the presenter factory
   * receives it as its first argument.
   */
  private javax.inject.Provider<SubscribeModel> dataSourceProvider;

  private javax.inject.Provider<LoginView> serviceProvider;

  /**
   * The only provider inject() reads. Because it is a DoubleCheck, injecting two activities
   * through the same component gives both the same presenter, while two components give two
   * presenters.
   */
  private javax.inject.Provider<AccountEditCompanyPresenter> accountEditCompanyPresenterProvider;

  /**
   * None of the six wrapper fields caches anything; every get() asks the AppComponent again.
   */
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private AccountEditCompanyComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The three wrappers come first because the model factory reads these fields when the next
    // statement runs; if it were created earlier, it would receive null references.
    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck memoizes the result: the first get() runs the factory, and every later get()
    // returns that same model.
    this.accountEditCompanyModelProvider =
        dagger.internal.DoubleCheck.provider(
            AccountEditCompanyModelFactory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // Needs both the module and the model provider, so it has to follow the model provider's
    // assignment.
    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(AccountEditCompanyModelBindingFactory.create(builder.accountEditCompanyModule, accountEditCompanyModelProvider));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(ProvideLoginViewFactory.create(builder.accountEditCompanyModule));

    // Only the presenter factory uses these three wrappers, so they may come after the model chain
    // but must precede the presenter provider.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider is the same wrapper instance that the model factory received; the other
    // inputs are the module's two bindings and three AppComponent wrappers.
    this.accountEditCompanyPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            AccountEditCompanyPresenterFactory.create(
                dataSourceProvider,
                serviceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AccountEditCompanyActivity activity) {
    // The activity returned by the helper is discarded; injection works only through its side
    // effect.
    injectAccountEditCompanyActivity(activity);
  }

  private AccountEditCompanyActivity injectAccountEditCompanyActivity(AccountEditCompanyActivity instance) {
    // The presenter is created on the first get() here, not in build(); later injections through
    // this component reuse it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, accountEditCompanyPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AccountEditCompanyModule accountEditCompanyModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. The module is checked first, so if
     * neither input was set, the message names the module.
     */
    public AccountEditCompanyActivityComponent build() {
      if (accountEditCompanyModule == null) {
        throw new IllegalStateException(AccountEditCompanyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AccountEditCompanyComponentImpl(this);
    }

    /**
     * checkNotNull makes a null argument fail here with a NullPointerException, so build() sees
     * null only when this setter was never called; a second call replaces the earlier module.
     */
    public Builder module(AccountEditCompanyModule accountEditCompanyModule) {
      this.accountEditCompanyModule = dagger.internal.Preconditions.checkNotNull(accountEditCompanyModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper keeps the AppComponent and forwards a single accessor. checkNotNull turns a null
   * result into a NullPointerException with the given message instead of handing null to a
   * factory.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Despite the class name, this forwards repositoryManager(), the IRepositoryManager that the
      // model factory receives.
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
   * Last of the six wrappers; it holds only the AppComponent, so one instance can serve any number
   * of factories.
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
