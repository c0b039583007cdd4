/*
 * Assembles the grade-project screen by creating a GradeProjectPresenter from a GradeProjectModel
 * plus services exposed by the AppComponent, and setting it on a GradeProjectActivity. A caller
 * obtains a GradeProjectComponentBuilder through builder(), supplies a GradeProjectModule and an
 * AppComponent, and calls build(), which runs initialize through the private constructor.
 * initialize chains the providers in dependency order: model, then data source and service, then
 * presenter. Creation is lazy and starts only when inject requests the presenter. After that, the
 * same model, data source, service and presenter are reused for the life of this component
 * instance.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.GradeProjectView;
import com.dorrarix.liandu.contract.ProjectSaveApi;
import com.dorrarix.liandu.di.factory.GradeProjectModule;
import com.dorrarix.liandu.di.factory.GradeProjectModule_DataSourceFactory;
import com.dorrarix.liandu.di.factory.GradeProjectModule_ServiceFactory;
import com.dorrarix.liandu.mvp.model.GradeProjectModel;
import com.dorrarix.liandu.mvp.model.GradeProjectModelFactory;
import com.dorrarix.liandu.mvp.presenter.GradeProjectPresenter;
import com.dorrarix.liandu.mvp.presenter.GradeProjectPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.GradeProjectActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GradeProjectComponentImpl implements GradeProjectInjector {
  /**
   * The memoized model provider, whose single instance is shared by everything built from this
   * component.
   */
  private javax.inject.Provider<GradeProjectModel> gradeProjectModelProvider2;

  /**
   * Holds the ProjectSaveApi that the module produces from the module and the model provider, and
   * it goes first into the presenter factory.
   */
  private javax.inject.Provider<ProjectSaveApi> dataSourceProvider;

  /**
   * Holds the GradeProjectView from the module alone, since its factory takes no model.
   */
  private javax.inject.Provider<GradeProjectView> serviceProvider;

  /**
   * Because this is memoized, calling inject repeatedly on one component gives every activity the
   * same presenter object.
   */
  private javax.inject.Provider<GradeProjectPresenter> gradeProjectPresenterProvider;

  /**
   * This field and the five after it re-query the AppComponent on each get(), holding no value of
   * their own.
   */
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Reached only through build(), which has already rejected a missing module or AppComponent.
   */
  private GradeProjectComponentImpl(GradeProjectComponentBuilder builder) {
    initialize(builder);
  }

  public static GradeProjectComponentBuilder builder() {
    return new GradeProjectComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GradeProjectComponentBuilder builder) {

    // These three adapters come first, because the model factory on the following step takes them.
    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck defers model creation to the first get() and returns that same object
    // afterwards, including under concurrent calls.
    this.gradeProjectModelProvider2 =
        dagger.internal.DoubleCheck.provider(
            GradeProjectModelFactory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // This depends on the model provider, so moving it above the model provider would pass a null
    // field.
    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(GradeProjectModule_DataSourceFactory.create(builder.gradeProjectModule, gradeProjectModelProvider2));

    // Needs only the module, but it still has to be assigned before the presenter provider.
    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(GradeProjectModule_ServiceFactory.create(builder.gradeProjectModule));

    // The next three adapters are used solely by the presenter factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // Comes last because it consumes all six providers set above, in the order the presenter
    // factory expects.
    this.gradeProjectPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            GradeProjectPresenterFactory.create(
                dataSourceProvider,
                serviceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(GradeProjectActivity activity) {
    injectGradeProjectActivity(activity);
  }

  private GradeProjectActivity injectGradeProjectActivity(GradeProjectActivity instance) {
    // Asking the presenter provider here triggers the whole lazy chain on first use, and a null
    // from any AppComponent accessor throws now rather than at build time.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, gradeProjectPresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are required, and because build() leaves them in place, a reused builder produces
   * independent components.
   */
  public static final class GradeProjectComponentBuilder {
    private GradeProjectModule gradeProjectModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private GradeProjectComponentBuilder() {}

    public GradeProjectInjector build() {
      // Checked before the AppComponent, so with both missing only the module is reported.
      if (gradeProjectModule == null) {
        throw new IllegalStateException(GradeProjectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GradeProjectComponentImpl(this);
    }

    public GradeProjectComponentBuilder gradeProjectModule(GradeProjectModule gradeProjectModule) {
      // A null argument throws a NullPointerException immediately, while leaving the setter
      // uncalled fails in build() with an IllegalStateException.
      this.gradeProjectModule = dagger.internal.Preconditions.checkNotNull(gradeProjectModule);
      return this;
    }

    public GradeProjectComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() reads the repository manager from the AppComponent afresh and throws a
   * NullPointerException with the given message if it gets null.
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
   * Uses the same forwarding for Gson, which goes into the model factory.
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
   * The Application reaches both the model factory and the presenter factory through this one
   * adapter.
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
   * Forwards the RxErrorHandler, which only the presenter receives.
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
   * Forwards the ImageLoader for the presenter factory.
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
   * Forwards the AppManager, which is the final argument of the presenter factory.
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
