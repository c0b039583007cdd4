/*
 * Wires the grade-list screen by building a GradeListPresenter from a GradeListModel and from
 * objects the shared AppComponent supplies, then handing that presenter to a GradeListActivity. A
 * caller gets a GradeListComponentBuilder from builder(), sets both a GradeListModule and an
 * AppComponent, and calls build(). The constructor then runs initialize, which links providers
 * into a chain: model, data source, service and finally presenter. Nothing is created until inject
 * asks the presenter provider for its value. The memoizing providers keep one model, data source,
 * service and presenter per component instance.
 */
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

public final class GradeListComponentImpl implements GradeListActivityInjector {
  /**
   * This is the memoized model provider, and the data source factory below takes it as its input.
   */
  private javax.inject.Provider<GradeListModel> gradeListModelProvider2;

  /**
   * Holds the GradeCommentsApi that the module derives with the model's help. It is the presenter
   * factory's first argument.
   */
  private javax.inject.Provider<GradeCommentsApi> dataSourceProvider;

  private javax.inject.Provider<GradeCommentView> serviceProvider;

  /**
   * Read by injectGradeListActivity. Because it is memoized, every inject call on one component
   * instance hands out the same presenter object.
   */
  private javax.inject.Provider<GradeListPresenter> gradeListPresenterProvider;

  /**
   * This field and the five after it are plain adapters onto the AppComponent that cache nothing,
   * so each get() asks the AppComponent again.
   */
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Only build() calls this, and only after checking both builder fields, so initialize never sees
   * a null module or AppComponent.
   */
  private GradeListComponentImpl(GradeListComponentBuilder builder) {
    initialize(builder);
  }

  public static GradeListComponentBuilder builder() {
    return new GradeListComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GradeListComponentBuilder builder) {

    // These three adapters must exist before the model provider, which takes them as arguments.
    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes the model lazy and creates it at most once per component, even if get() is
    // called from several threads.
    this.gradeListModelProvider2 =
        dagger.internal.DoubleCheck.provider(
            GradeListModelFactory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // Must come after the model provider, because the factory receives both the module and that
    // provider.
    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(GradeListModule_DataSourceFactory.create(builder.gradeListModule, gradeListModelProvider2));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(GradeListModule_ServiceFactory.create(builder.gradeListModule));

    // The next three adapters feed only the presenter factory, so they are built just before it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Built last because it needs every provider above. The six are passed to the presenter
    // factory in this exact order.
    this.gradeListPresenterProvider =
        dagger.internal.DoubleCheck.provider(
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

  private GradeListActivity injectGradeListActivity(GradeListActivity instance) {
    // The get() call here is what first creates the presenter and, through it, the data source and
    // model. A null from any AppComponent accessor throws at this point.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, gradeListPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. build() does not clear them, so each further build() call
   * yields a separate component with its own memoized objects.
   */
  public static final class GradeListComponentBuilder {
    private GradeListModule gradeListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private GradeListComponentBuilder() {}

    public GradeListActivityInjector build() {
      // The module is checked first, so when both inputs are missing the message names the module.
      if (gradeListModule == null) {
        throw new IllegalStateException(GradeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GradeListComponentImpl(this);
    }

    public GradeListComponentBuilder gradeListModule(GradeListModule gradeListModule) {
      // Passing null fails here with a NullPointerException, while never calling this setter fails
      // later in build() with an IllegalStateException.
      this.gradeListModule = dagger.internal.Preconditions.checkNotNull(gradeListModule);
      return this;
    }

    public GradeListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches the repository manager from the AppComponent on every get() and throws a
   * NullPointerException with the given message if it is null.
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

  /**
   * Uses the same forwarding pattern for Gson, which the model factory receives along with the
   * repository manager and the Application.
   */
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
   * Both the model factory and the presenter factory receive this adapter.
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

  /**
   * Forwards to the AppComponent's RxErrorHandler, which only the presenter factory uses.
   */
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

  /**
   * Forwards to the AppComponent's ImageLoader, which is also used only by the presenter.
   */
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
   * Forwards to the AppComponent's AppManager, which is the presenter factory's last argument.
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
