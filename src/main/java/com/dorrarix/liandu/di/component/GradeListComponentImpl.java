package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.GradeCommentView;
import com.dorrarix.liandu.contract.GradeCommentsApi;
import com.dorrarix.liandu.di.factory.GradeListModule;
import com.dorrarix.liandu.di.factory.GradeListModule_DataSourceFactory;
import com.dorrarix.liandu.di.factory.GradeListModule_ServiceFactory;
import com.dorrarix.liandu.mvp.model.GradeListModel;
import com.dorrarix.liandu.mvp.model.GradeListModelFactory;
import com.dorrarix.liandu.mvp.presenter.GradeListPresenter;
import com.dorrarix.liandu.mvp.presenter.GradeListPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.GradeListActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Links the grade list activity to its presenter. Instances come only from the builder, and all
 * provider fields are assigned once, in initialize, during construction.
 */
public final class GradeListComponentImpl implements GradeListActivityInjector {
  private d.a.a_2<GradeListModel> gradeListModelProvider2;

  private d.a.a_2<GradeCommentsApi> dataSourceProvider;

  private d.a.a_2<GradeCommentView> serviceProvider;

  private d.a.a_2<GradeListPresenter> gradeListPresenterProvider;

  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Private so that build() and its required-value checks are the only path to an instance.
   */
  private GradeListComponentImpl(GradeListComponentBuilder builder) {
    initialize(builder);
  }

  public static GradeListComponentBuilder builder() {
    return new GradeListComponentBuilder();
  }

  /**
   * Steps run in dependency order: the adapters are created before the model factory, the model
   * provider before the data-source provider, and everything the presenter factory takes is
   * created before it. Swapping any step would hand a factory a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final GradeListComponentBuilder builder) {

    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.gradeListModelProvider2 =
        c.c.a_2.b(
            GradeListModelFactory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // Uses the module together with the model provider. The service provider needs the module
    // alone.
    this.dataSourceProvider =
        c.c.a_2.b(GradeListModule_DataSourceFactory.create(builder.gradeListModule, gradeListModelProvider2));

    this.serviceProvider =
        c.c.a_2.b(GradeListModule_ServiceFactory.create(builder.gradeListModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // applicationProvider is the same instance the model factory already holds.
    this.gradeListPresenterProvider =
        c.c.a_2.b(
            GradeListPresenterFactory.create(
                dataSourceProvider,
                serviceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(GradeListActivity activity) {
    injectGradeListActivity(activity);
  }

  /**
   * The presenter is fetched only when an activity is injected, not during component construction.
   * The returned activity is ignored by inject().
   */
  private GradeListActivity injectGradeListActivity(GradeListActivity instance) {
    com.jess.arms.base.c_2.a(instance, gradeListPresenterProvider.get());
    return instance;
  }

  /**
   * The module and the app component must both be supplied before build().
   */
  public static final class GradeListComponentBuilder {
    private GradeListModule gradeListModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private GradeListComponentBuilder() {}

    /**
     * The module is validated before the app component, so when both are absent the message names
     * the module.
     */
    public GradeListActivityInjector build() {
      if (gradeListModule == null) {
        throw new IllegalStateException(GradeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new GradeListComponentImpl(this);
    }

    /**
     * Returns this for chaining. A second call overwrites the earlier module.
     */
    public GradeListComponentBuilder gradeListModule(GradeListModule gradeListModule) {
      this.gradeListModule = c.c.c_2.a(gradeListModule);
      return this;
    }

    public GradeListComponentBuilder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = c.c.c_2.a(appComponent);
      return this;
    }
  }

  /**
   * The adapters below hold the app component from the builder and query it on every get() without
   * keeping the result. build() guarantees that component is non-null.
   */
  private static class CacheProvider implements d.a.a_2<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      // The message refers to a null result from the app component call.
      return c.c.c_2.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements d.a.a_2<com.google.gson.e_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e_2 get() {
      return c.c.c_2.a(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements d.a.a_2<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return c.c.c_2.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements d.a.a_2<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return c.c.c_2.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements d.a.a_2<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      return c.c.c_2.a(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements d.a.a_2<com.jess.arms.b.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.c_2 get() {
      return c.c.c_2.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
