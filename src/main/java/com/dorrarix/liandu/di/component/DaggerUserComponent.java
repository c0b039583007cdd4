/*
 * Assembles the objects UserActivity needs from an app-wide AppComponent and a RecyclerModule, and
 * the Builder requires both before build succeeds. initialize wires a model from the repository
 * manager, then module-supplied API, load-more view, user list and adapter providers. Last comes a
 * presenter built from seven providers: four from the module side and three (error handler,
 * AppManager, Application) from the AppComponent. inject hands the activity four objects: the
 * presenter, RxPermissions, a layout manager and the adapter. DoubleCheck-wrapped providers build
 * their value once per component, so the presenter and the activity share one adapter and one user
 * list.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.dorrarix.liandu.di.factory.UserListProvideFactory;
import com.dorrarix.liandu.di.factory.UserModelBindingFactory;
import com.dorrarix.liandu.di.factory.ProvideLoadMoreViewFactory;
import com.dorrarix.liandu.di.factory.RecyclerModule;
import com.dorrarix.liandu.di.factory.LayoutManagerFactory;
import com.dorrarix.liandu.di.factory.PermissionsFactory;
import com.dorrarix.liandu.di.factory.AdapterFactory;
import com.dorrarix.liandu.mvp.model.UserModel;
import com.dorrarix.liandu.mvp.model.entity.User;
import com.dorrarix.liandu.mvp.presenter.UserPresenter;
import com.dorrarix.liandu.mvp.ui.activity.UserActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each built instance keeps its own cached list, adapter and presenter, and separately built
 * components share none of them.
 */
public final class DaggerUserComponent implements UserActivityInjector {
  private javax.inject.Provider<com.dorrarix.liandu.contract.UserListApi> userViewProvider;

  private javax.inject.Provider<UserPresenter> presenterProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private CacheProviderFactory cacheProvider;

  private ApplicationProvider applicationProvider;

  private javax.inject.Provider<List<User>> usersProvider;

  private javax.inject.Provider<RecyclerView.Adapter> adapterProvider;

  private javax.inject.Provider<RxPermissions> permissionsProvider;

  private javax.inject.Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private javax.inject.Provider<com.dorrarix.liandu.contract.LoadMoreView> userListProvider;

  private AppManagerProvider appManagerProvider;

  private javax.inject.Provider<UserModel> userModelProvider;

  /**
   * Private, so instances come only from Builder.build after both inputs were checked.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each factory call captures the current value of the provider fields it names. For that reason
   * the users list and adapter must be assigned before the presenter, and the model before the
   * API.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The model is built from the repository manager alone and cached for this component.
    this.userModelProvider =
        dagger.internal.DoubleCheck.provider(
            com.dorrarix.liandu.mvp.model.UserModelFactory.create(appManagerProvider));
    // The module turns the cached model into the UserListApi passed to the presenter.
    this.userViewProvider =
        dagger.internal.DoubleCheck.provider(
            UserModelBindingFactory.create(builder.userModule, userModelProvider));
    this.userListProvider = dagger.internal.DoubleCheck.provider(ProvideLoadMoreViewFactory.create(builder.userModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProviderFactory(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached, so the adapter below and the presenter receive the same List instance from one
    // provider.
    this.usersProvider =
        dagger.internal.DoubleCheck.provider(UserListProvideFactory.create(builder.userModule));
    // The adapter is made from the cached list, and the presenter and the activity both receive
    // this single adapter.
    this.adapterProvider =
        dagger.internal.DoubleCheck.provider(AdapterFactory.create(builder.userModule, usersProvider));
    // Arguments follow the factory's parameter order: API, load-more view, error handler,
    // AppManager, Application, users, adapter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            com.dorrarix.liandu.mvp.presenter.UserPresenterFactory.create(
                userViewProvider,
                userListProvider,
                errorHandlerProvider,
                cacheProvider,
                applicationProvider,
                usersProvider,
                adapterProvider));
    // Permissions and layout manager are used only in injectUser, not by the presenter, so their
    // place after it has no effect on the presenter.
    this.permissionsProvider =
        dagger.internal.DoubleCheck.provider(PermissionsFactory.create(builder.userModule));
    this.layoutManagerProvider =
        dagger.internal.DoubleCheck.provider(LayoutManagerFactory.create(builder.userModule));
  }

  @Override
  public void inject(UserActivity arg0) {
    injectUser(arg0);
  }

  /**
   * Sets four members in turn: presenter, permissions, layout manager, adapter. The first call
   * creates each cached object, and later calls on this component reuse them.
   */
  private UserActivity injectUser(UserActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    com.dorrarix.liandu.mvp.ui.activity.UserActivity_MembersInjector.injectRxPermissions(
        instance, permissionsProvider.get());
    com.dorrarix.liandu.mvp.ui.activity.UserActivity_MembersInjector.injectLayoutManager(
        instance, layoutManagerProvider.get());
    com.dorrarix.liandu.mvp.ui.activity.UserActivity_MembersInjector.injectAdapter(
        instance, adapterProvider.get());
    return instance;
  }

  /**
   * Each get re-reads the Application from the AppComponent and throws NullPointerException if it
   * is null.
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
   * Supplies the AppComponent's appManager to the presenter, with the same null check.
   */
  private static class CacheProviderFactory implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProviderFactory(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      com.jess.arms.integration.AppManager cache = appComponent.appManager();
      dagger.internal.Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }

  /**
   * Supplies the RxErrorHandler, which is re-read on every get and never cached here.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.rxErrorHandler();
      dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  /**
   * Supplies the repository manager the model is built from.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      com.jess.arms.integration.IRepositoryManager appManager = appComponent.repositoryManager();
      dagger.internal.Preconditions.checkNotNull(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Setters reject null immediately, and build rejects a missing module or AppComponent with an
   * IllegalStateException naming the type.
   */
  public static final class Builder {
    private RecyclerModule userModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither set the message names RecyclerModule.
     */
    public UserActivityInjector build() {
      if (userModule == null) {
        throw new IllegalStateException(RecyclerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * A later call replaces the earlier module, and the method returns this for chaining.
     */
    public Builder userModule(RecyclerModule userModule) {
      dagger.internal.Preconditions.checkNotNull(userModule);
      this.userModule = userModule;
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
