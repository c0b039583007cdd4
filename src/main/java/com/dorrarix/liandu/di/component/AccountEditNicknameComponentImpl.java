/*
 * Wires the presenter for an AccountEditNicknameActivity from an AccountEditNicknameModule and an
 * AppComponent. The Builder, filled through setModule and appComponent, checks that both are
 * present before the private constructor runs initialize. initialize creates six forwarding
 * providers over the AppComponent, then the memoized model, the module's PasswordApi and
 * NicknameView bindings, and finally the memoized presenter built from them. inject() takes the
 * presenter from that last provider and hands it to the framework's BaseActivity injector, so
 * nothing is created until the first injection.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.PasswordApi;
import com.dorrarix.liandu.contract.NicknameView;
import com.dorrarix.liandu.di.factory.AccountEditNicknameModule;
import com.dorrarix.liandu.di.factory.AccountEditNicknameModelBindingFactory;
import com.dorrarix.liandu.di.factory.AccountEditNicknameViewFactory;
import com.dorrarix.liandu.mvp.model.AccountEditNicknameModel;
import com.dorrarix.liandu.mvp.model.AccountEditNicknameModelFactory;
import com.dorrarix.liandu.mvp.presenter.AccountEditNicknamePresenter;
import com.dorrarix.liandu.mvp.presenter.AccountEditNicknamePresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.AccountEditNicknameActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Links the nickname editor to its presenter. Instances come only through the builder, and every
 * provider field is assigned once, inside initialize.
 */
public final class AccountEditNicknameComponentImpl implements AccountEditNicknameActivityComponent {
  /**
   * Model provider wrapped in DoubleCheck; it is built from three wrappers that initialize must
   * assign first.
   */
  private javax.inject.Provider<AccountEditNicknameModel> accountEditNicknameModelProvider;

  /**
   * PasswordApi binding obtained from the module together with the model provider, and passed
   * first to the presenter factory.
   */
  private javax.inject.Provider<PasswordApi> dataSourceProvider;

  private javax.inject.Provider<NicknameView> serviceProvider;

  /**
   * Single source of the presenter for this component: every inject() on the same component sees
   * one shared instance.
   */
  private javax.inject.Provider<AccountEditNicknamePresenter> accountEditNicknamePresenterProvider;

  /**
   * These wrapper fields are plain forwarders; repeated get() calls reach the AppComponent each
   * time.
   */
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private AccountEditNicknameComponentImpl(Builder builder) {
    // build() has already rejected a missing module or AppComponent before this constructor can
    // run.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the model factory because it reads the fields when it is created; reversing
    // the order would pass it nulls.
    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // First get() runs the factory; every call after that returns the cached model.
    this.accountEditNicknameModelProvider =
        dagger.internal.DoubleCheck.provider(
            AccountEditNicknameModelFactory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // Depends on accountEditNicknameModelProvider, so this statement cannot move above the
    // previous one.
    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(AccountEditNicknameModelBindingFactory.create(builder.accountEditNicknameModule, accountEditNicknameModelProvider));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(AccountEditNicknameViewFactory.create(builder.accountEditNicknameModule));

    // Inputs used only by the presenter factory; they must exist before the statement that creates
    // it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Receives the two module bindings, then the RxErrorHandler, Application, ImageLoader and
    // AppManager wrappers; the Application wrapper is shared with the model factory.
    this.accountEditNicknamePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            AccountEditNicknamePresenterFactory.create(
                dataSourceProvider,
                serviceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AccountEditNicknameActivity activity) {
    // The helper's return value is ignored; the work is its side effect on the activity.
    injectAccountEditNicknameActivity(activity);
  }

  private AccountEditNicknameActivity injectAccountEditNicknameActivity(AccountEditNicknameActivity instance) {
    // Presenter creation is deferred to this get(); a second activity injected through the same
    // component receives the same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, accountEditNicknamePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AccountEditNicknameModule accountEditNicknameModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Either missing input ends in IllegalStateException; the module check runs first, so when
     * both are missing, only the module is reported.
     */
    public AccountEditNicknameActivityComponent build() {
      if (accountEditNicknameModule == null) {
        throw new IllegalStateException(AccountEditNicknameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AccountEditNicknameComponentImpl(this);
    }

    /**
     * Named setModule in this builder; null is rejected at once with a NullPointerException, and a
     * later call overwrites the stored module.
     */
    public Builder setModule(AccountEditNicknameModule accountEditNicknameModule) {
      this.accountEditNicknameModule = dagger.internal.Preconditions.checkNotNull(accountEditNicknameModule);
      return this;
    }

    /**
     * Same null rejection; the stored AppComponent is shared by all six wrappers created in
     * initialize.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards repositoryManager() regardless of the class name, throwing NullPointerException with
   * the given message if it returns null.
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
   * Only one Application wrapper exists per component, and both the model and presenter factories
   * receive it.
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
   * Like its siblings, it keeps only the AppComponent and re-reads appManager() on each get().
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
