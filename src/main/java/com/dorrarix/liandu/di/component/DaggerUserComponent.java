package com.dorrarix.liandu.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.dorrarix.liandu.di.factory.UserListProvideFactory;
import com.dorrarix.liandu.di.factory.UserModelBindingFactory;
import com.dorrarix.liandu.di.factory.LoadMoreViewFactory;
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
 * Wires the objects UserActivity needs from a RecyclerModule and an app component. The constructor
 * is private, so instances come only from Builder.build.
 */
public final class DaggerUserComponent implements UserActivityInjector {
  private d.a.a_2<com.dorrarix.liandu.contract.UserListApi> userViewProvider;

  private d.a.a_2<UserPresenter> presenterProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private CacheProviderFactory cacheProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<List<User>> usersProvider;

  private d.a.a_2<RecyclerView.Adapter> adapterProvider;

  private d.a.a_2<RxPermissions> permissionsProvider;

  private d.a.a_2<RecyclerView.LayoutManager> layoutManagerProvider;

  private d.a.a_2<com.dorrarix.liandu.contract.LoadMoreView> userListProvider;

  private AppManagerProvider appManagerProvider;

  private d.a.a_2<UserModel> userModelProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each create call receives a provider field's value at that moment, so a provider must be
   * assigned before any line that passes it on. Reordering would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Must stay above userViewProvider, which takes it as an argument.
    this.userModelProvider =
        c.c.a_2.b(
            com.dorrarix.liandu.mvp.model.UserModelFactory.create(appManagerProvider));
    this.userViewProvider =
        c.c.a_2.b(
            UserModelBindingFactory.create(builder.userModule, userModelProvider));
    this.userListProvider = c.c.a_2.b(LoadMoreViewFactory.create(builder.userModule));
    // These three only wrap builder.appComponent. They must exist before presenterProvider is
    // built.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.cacheProvider = new CacheProviderFactory(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.usersProvider =
        c.c.a_2.b(UserListProvideFactory.create(builder.userModule));
    // Takes usersProvider, so it must stay after that assignment.
    this.adapterProvider =
        c.c.a_2.b(AdapterFactory.create(builder.userModule, usersProvider));
    // All seven arguments are assigned above. Their order must follow the factory's parameter
    // list.
    this.presenterProvider =
        c.c.a_2.b(
            com.dorrarix.liandu.mvp.presenter.UserPresenterFactory.create(
                userViewProvider,
                userListProvider,
                errorHandlerProvider,
                cacheProvider,
                applicationProvider,
                usersProvider,
                adapterProvider));
    // Only injectUser uses these two; the presenter does not. They can sit anywhere in this
    // method.
    this.permissionsProvider =
        c.c.a_2.b(PermissionsFactory.create(builder.userModule));
    this.layoutManagerProvider =
        c.c.a_2.b(LayoutManagerFactory.create(builder.userModule));
  }

  @Override
  public void inject(UserActivity arg0) {
    injectUser(arg0);
  }

  /**
   * Asks every provider for a value on each call, so injecting another activity runs all the get
   * calls again. Returns the same instance it was given.
   */
  private UserActivity injectUser(UserActivity instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    com.dorrarix.liandu.mvp.ui.activity.UserActivity_MembersInjector.injectRxPermissions(
        instance, permissionsProvider.get());
    com.dorrarix.liandu.mvp.ui.activity.UserActivity_MembersInjector.injectLayoutManager(
        instance, layoutManagerProvider.get());
    com.dorrarix.liandu.mvp.ui.activity.UserActivity_MembersInjector.injectAdapter(
        instance, adapterProvider.get());
    return instance;
  }

  /**
   * Keeps the app component and calls it on every get rather than at construction. Building this
   * component therefore reads nothing from the app component.
   */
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

  private static class CacheProviderFactory implements d.a.a_2<com.jess.arms.b.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProviderFactory(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.c_2 get() {
      com.jess.arms.b.c_2 cache = appComponent.c();
      c.c.c_2.a(cache, "Cannot return null from a non-@Nullable component method");
      return cache;
    }
  }

  private static class ErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler handler = appComponent.g();
      c.c.c_2.a(handler, "Cannot return null from a non-@Nullable component method");
      return handler;
    }
  }

  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      com.jess.arms.b.g appManager = appComponent.e();
      c.c.c_2.a(appManager, "Cannot return null from a non-@Nullable component method");
      return appManager;
    }
  }

  /**
   * Both setters must be called before build. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private RecyclerModule userModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither value is set the message names RecyclerModule.
     */
    public UserActivityInjector build() {
      if (userModule == null) {
        throw new IllegalStateException(RecyclerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(RecyclerModule userModule) {
      c.c.c_2.a(userModule);
      this.userModule = userModule;
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
