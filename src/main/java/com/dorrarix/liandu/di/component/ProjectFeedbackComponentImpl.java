/*
 * Prepares the objects the project feedback screen needs and places its presenter into a
 * ProjectFeedbackActivity. The builder demands a ProjectFeedbackModule and an AppComponent.
 * initialize connects lazy providers: AppComponent services go to the ProjectFeedbackModel
 * factory, the module and that model produce the FeedbackModel, and the module alone produces the
 * FallbackView. The presenter factory combines those two with four AppComponent services. The
 * cached providers mean one component instance creates exactly one model, one of each binding and
 * one presenter, all on the first inject.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.FallbackView;
import com.dorrarix.liandu.contract.FeedbackModel;
import com.dorrarix.liandu.di.factory.ProjectFeedbackModelBindingFactory;
import com.dorrarix.liandu.di.factory.ProjectFeedbackModule;
import com.dorrarix.liandu.di.factory.ProjectFeedbackViewProviderFactory;
import com.dorrarix.liandu.mvp.model.ProjectFeedbackModel;
import com.dorrarix.liandu.mvp.model.ProjectFeedbackModelFactory;
import com.dorrarix.liandu.mvp.presenter.ProjectFeedbackPresenter;
import com.dorrarix.liandu.mvp.presenter.ProjectFeedbackPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.ProjectFeedbackActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProjectFeedbackComponentImpl implements ProjectFeedbackActivityComponent {
  /**
   * These six providers store only the AppComponent and forward each get() to one of its methods
   * without keeping the result.
   */
  private GsonProvider gsonProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private HttpHandlerProvider httpHandlerProvider;

  /**
   * This and the following three providers use DoubleCheck, so each returns one instance for as
   * long as this component lives.
   */
  private Provider<FallbackView> projectFeedbackServiceProvider;

  private Provider<FeedbackModel> projectFeedbackViewProvider;

  private Provider<ProjectFeedbackModel> projectFeedbackModelProvider;

  private Provider<ProjectFeedbackPresenter> projectFeedbackPresenterProvider;

  /**
   * Reached only via build(), after both builder inputs were confirmed non-null.
   */
  private ProjectFeedbackComponentImpl(ProjectFeedbackActivityComponentBuilder builder) {

    initialize(builder);
  }

  public static ProjectFeedbackActivityComponentBuilder builder() {
    return new ProjectFeedbackActivityComponentBuilder();
  }

  /**
   * A factory receives the provider objects that exist at the moment of the call, and a field
   * still unassigned would be passed as null. So the lookups precede the model, the model precedes
   * the FeedbackModel binding, and the presenter factory comes after every provider it takes.
   */
  private void initialize(final ProjectFeedbackActivityComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Makes the ProjectFeedbackModel from the repository manager, Gson and Application providers,
    // keeping the first instance.
    this.projectFeedbackModelProvider =
        DoubleCheck.provider(
            ProjectFeedbackModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Uses the cached model provider, so the FeedbackModel always works with this component's
    // single ProjectFeedbackModel.
    this.projectFeedbackViewProvider =
        DoubleCheck.provider(
            ProjectFeedbackModelBindingFactory.create(
                builder.projectFeedbackModule, projectFeedbackModelProvider));

    // Derived from the module alone; its only requirement is to be set before the presenter
    // factory runs.
    this.projectFeedbackServiceProvider =
        DoubleCheck.provider(ProjectFeedbackViewProviderFactory.create(builder.projectFeedbackModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Provider order is FeedbackModel, FallbackView, RxErrorHandler, Application, ImageLoader,
    // AppManager. The resulting presenter is cached like the model and bindings.
    this.projectFeedbackPresenterProvider =
        DoubleCheck.provider(
            ProjectFeedbackPresenterFactory.create(
                projectFeedbackViewProvider,
                projectFeedbackServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                imageLoaderProvider));
  }

  private ProjectFeedbackActivity injectProjectFeedbackActivity(
      ProjectFeedbackActivity instance) {
    // Calling get() here first builds the presenter and its cached inputs. Any further inject on
    // this component hands over that same presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, projectFeedbackPresenterProvider.get());
    return instance;
  }

  /**
   * Populates the activity in place and drops the helper's returned reference.
   */
  @Override
  public void inject(ProjectFeedbackActivity activity) {
    injectProjectFeedbackActivity(activity);
  }

  public static final class ProjectFeedbackActivityComponentBuilder {
    private ProjectFeedbackModule projectFeedbackModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private ProjectFeedbackActivityComponentBuilder() {}

    public ProjectFeedbackActivityComponent build() {
      // The module is checked before the AppComponent, so when both are missing the
      // IllegalStateException names only ProjectFeedbackModule.
      if (projectFeedbackModule == null) {
        throw new IllegalStateException(
            ProjectFeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProjectFeedbackComponentImpl(this);
    }

    /**
     * NullPointerException is raised at once for a null module; setting again replaces the stored
     * one.
     */
    public ProjectFeedbackActivityComponentBuilder projectFeedbackModule(
        ProjectFeedbackModule projectFeedbackModule) {
      this.projectFeedbackModule = Preconditions.checkNotNull(projectFeedbackModule);
      return this;
    }

    /**
     * The AppComponent setter applies the same immediate null rejection.
     */
    public ProjectFeedbackActivityComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() calls appComponent.application() and converts a null into NullPointerException with
   * the fixed message.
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
   * Hands the model factory appComponent.repositoryManager(), null-checked every time.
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
   * Hands the presenter factory appComponent.rxErrorHandler(), with no caching here.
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
   * Hands over appComponent.imageLoader(), queried again on each call.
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
   * Hands over appComponent.appManager() as the presenter factory's final input.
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
