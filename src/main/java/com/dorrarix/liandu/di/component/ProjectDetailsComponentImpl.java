/*
 * Assembles the dependencies of the project details screen and injects its presenter into a
 * ProjectDetailsActivity. A builder takes a ProjectDetailsModule and an AppComponent and refuses
 * to build without either. initialize wires lazy providers: AppComponent services feed the
 * ProjectDetailsModel factory, the module plus that model feed the ProjectDetailModel binding, and
 * the module alone gives the ProjectDetailView. The presenter factory draws on those two bindings
 * and on four AppComponent services. The first inject builds the chain, and caching keeps one
 * presenter per component.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.ProjectDetailModel;
import com.dorrarix.liandu.contract.ProjectDetailView;
import com.dorrarix.liandu.di.factory.ProjectDetailsModelBindingFactory;
import com.dorrarix.liandu.di.factory.ProjectDetailsModule;
import com.dorrarix.liandu.di.factory.ProvideProjectDetailViewFactory;
import com.dorrarix.liandu.mvp.model.ProjectDetailsModel;
import com.dorrarix.liandu.mvp.model.ProjectDetailsModelFactory;
import com.dorrarix.liandu.mvp.presenter.ProjectDetailsPresenter;
import com.dorrarix.liandu.mvp.presenter.ProjectDetailsPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.ProjectDetailsActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProjectDetailsComponentImpl implements ProjectDetailsActivityComponent {
  /**
   * Each of these six providers only forwards to an AppComponent method, repeating the call on
   * every get().
   */
  private GsonProvider gsonProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private HttpHandlerProvider httpHandlerProvider;

  /**
   * DoubleCheck wraps this provider and the next three, so each value is made once per component
   * instance and reused afterwards.
   */
  private Provider<ProjectDetailView> projectDetailsServiceProvider;

  private Provider<ProjectDetailModel> projectDetailsViewProvider;

  private Provider<ProjectDetailsModel> projectDetailsModelProvider;

  private Provider<ProjectDetailsPresenter> projectDetailsPresenterProvider;

  /**
   * Private; the builder's build() is the sole caller and has verified both inputs.
   */
  private ProjectDetailsComponentImpl(ProjectDetailsActivityComponentBuilder builder) {

    initialize(builder);

  }

  public static ProjectDetailsActivityComponentBuilder builder() {
    return new ProjectDetailsActivityComponentBuilder();
  }

  /**
   * Providers must exist before a factory receives them, since a field still unassigned would be
   * passed as null. So the AppComponent lookups come first, the model next, then the bindings that
   * depend on the model or module, and the presenter last.
   */
  private void initialize(final ProjectDetailsActivityComponentBuilder builder) {


    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Creates the ProjectDetailsModel from the repository manager, Gson and Application providers
    // and caches it.
    this.projectDetailsModelProvider =
        DoubleCheck.provider(
            ProjectDetailsModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Because it receives the cached model provider, every model this binding obtains is the same
    // ProjectDetailsModel instance.
    this.projectDetailsViewProvider =
        DoubleCheck.provider(
            ProjectDetailsModelBindingFactory.create(
                builder.projectDetailsModule, projectDetailsModelProvider));

    // Built from the module alone, and assigned here so it is ready for the presenter factory.
    this.projectDetailsServiceProvider =
        DoubleCheck.provider(ProvideProjectDetailViewFactory.create(builder.projectDetailsModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Receives ProjectDetailModel, ProjectDetailView, RxErrorHandler, Application, ImageLoader and
    // AppManager providers in that order, and is itself cached.
    this.projectDetailsPresenterProvider =
        DoubleCheck.provider(
            ProjectDetailsPresenterFactory.create(
                projectDetailsViewProvider,
                projectDetailsServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                imageLoaderProvider));
  }

  private ProjectDetailsActivity injectProjectDetailsActivity(
      ProjectDetailsActivity instance) {
    // The presenter's get() here triggers building the whole cached chain. Later injects on the
    // same component receive that same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, projectDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Fills the activity in place; the helper's return value is not used.
   */
  @Override
  public void inject(ProjectDetailsActivity activity) {
    injectProjectDetailsActivity(activity);
  }

  public static final class ProjectDetailsActivityComponentBuilder {
    private ProjectDetailsModule projectDetailsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private ProjectDetailsActivityComponentBuilder() {}

    /**
     * For example, setting only the module and calling build() throws IllegalStateException with
     * AppComponent's canonical name followed by " must be set".
     */
    public ProjectDetailsActivityComponent build() {
      if (projectDetailsModule == null) {
        throw new IllegalStateException(ProjectDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProjectDetailsComponentImpl(this);
    }

    /**
     * Throws NullPointerException immediately for null, and repeated calls keep only the last
     * module.
     */
    public ProjectDetailsActivityComponentBuilder projectDetailsModule(
        ProjectDetailsModule projectDetailsModule) {
      this.projectDetailsModule = Preconditions.checkNotNull(projectDetailsModule);
      return this;
    }

    /**
     * Applies the same immediate null check to the AppComponent.
     */
    public ProjectDetailsActivityComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks appComponent.application() on every get(), failing with NullPointerException and the
   * fixed message on null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.repositoryManager() for the model factory, null-checked per call.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.rxErrorHandler() for the presenter factory.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.imageLoader(), re-fetched on every call.
   */
  private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.appManager(), which fills the presenter factory's last parameter.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
