package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.MoreNewsApi;
import com.dorrarix.liandu.contract.PagedListView;
import com.dorrarix.liandu.di.factory.MoreNewModelBindingFactory;
import com.dorrarix.liandu.di.factory.MoreNewModule;
import com.dorrarix.liandu.di.factory.MoreNewViewFactory;
import com.dorrarix.liandu.mvp.model.MoreNewModel;
import com.dorrarix.liandu.mvp.model.MoreNewModelFactory;
import com.dorrarix.liandu.mvp.presenter.MoreNewPresenter;
import com.dorrarix.liandu.mvp.presenter.MoreNewPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.MoreNewActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires MoreNewActivity to a MoreNewPresenter from the more-new module and the app component.
 */
public final class MoreNewActivityComponentImpl implements MoreNewActivityComponent {
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private d.a.a_2<MoreNewModel> moreNewModelProvider;

  private d.a.a_2<MoreNewsApi> moreNewServiceProvider;

  private d.a.a_2<PagedListView> moreNewLocalServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoader2Provider repositoryManagerProvider;

  private CacheProvider cacheProvider;

  private d.a.a_2<MoreNewPresenter> moreNewPresenterProvider;

  /**
   * This is private, so instances exist only after build() has confirmed that moreNewModule and
   * appComponent are both set.
   */
  private MoreNewActivityComponentImpl(MoreNewComponentBuilder builder) {

    initialize(builder);
  }

  public static MoreNewComponentBuilder builder() {
    return new MoreNewComponentBuilder();
  }

  /**
   * Assignment order is a dependency order. A factory receives the current field value, so a
   * provider used later must already be assigned, or null reaches create.
   */
  private void initialize(final MoreNewComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The three app-component providers this takes are created on the lines above.
    this.moreNewModelProvider =
        c.c.a_2.b(
                MoreNewModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // This binds the model into the MoreNewsApi slot and reads moreNewModelProvider, which must
    // already be set.
    this.moreNewServiceProvider =
        c.c.a_2.b(MoreNewModelBindingFactory.create(builder.moreNewModule, moreNewModelProvider));

    // Built from the module alone, so its position relative to the model does not matter.
    this.moreNewLocalServiceProvider =
        c.c.a_2.b(MoreNewViewFactory.create(builder.moreNewModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new ImageLoader2Provider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The argument order must match MoreNewPresenterFactory.create exactly. By this point every
    // field in the list has been assigned.
    this.moreNewPresenterProvider =
        c.c.a_2.b(
                MoreNewPresenterFactory.create(
                    moreNewServiceProvider,
                moreNewLocalServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                repositoryManagerProvider,
                cacheProvider));
  }

  @Override
  public void inject(MoreNewActivity moreNewsActivity) {
    injectMoreNewActivity(moreNewsActivity);
  }

  /**
   * Each call asks moreNewPresenterProvider for a presenter and gives it, with the activity, to
   * com.jess.arms.base.c_2.a. The return value goes unused.
   */
  private MoreNewActivity injectMoreNewActivity(MoreNewActivity instance) {
    com.jess.arms.base.c_2.a(
        instance, moreNewPresenterProvider.get());
    return instance;
  }

  public static final class MoreNewComponentBuilder {
    private MoreNewModule moreNewModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private MoreNewComponentBuilder() {}

    /**
     * This rejects a builder missing either field; the module is checked first.
     */
    public MoreNewActivityComponent build() {
      if (moreNewModule == null) {
        throw new IllegalStateException(
                MoreNewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new MoreNewActivityComponentImpl(this);
    }

    public MoreNewComponentBuilder moreNewModule(MoreNewModule moreNewModule) {
      c.c.c_2.a(moreNewModule);
      this.moreNewModule = moreNewModule;
      return this;
    }

    /**
     * The component is checked by c.c.c_2.a before it is stored. A later call overwrites the
     * earlier value.
     */
    public MoreNewComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      c.c.c_2.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * This reads appComponent.e() anew on every get and stores nothing besides the component.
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
