/*
 * Builds the dependencies for ProjectListFragment from a ProjectListModule and a shared
 * AppComponent, both set through the Builder. initialize chains the providers so that the model
 * feeds the ProjectListModel2 object, and that object, the NewsListView object and the
 * AppComponent's services feed the presenter. The model, those two module objects and the
 * presenter are each made at most once per component by DoubleCheck. The AppComponent-backed
 * providers fetch fresh on each call. inject sets the cached presenter on the fragment.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.NewsListView;
import com.dorrarix.liandu.contract.ProjectListModel2;
import com.dorrarix.liandu.di.factory.ProjectListContractFactory;
import com.dorrarix.liandu.di.factory.ProjectListModule;
import com.dorrarix.liandu.di.factory.ProjectListViewFactory;
import com.dorrarix.liandu.mvp.model.ProjectListModel;
import com.dorrarix.liandu.mvp.model.ProjectListModelFactory;
import com.dorrarix.liandu.mvp.presenter.ProjectListPresenter;
import com.dorrarix.liandu.mvp.presenter.ProjectListPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.ProjectListFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerProjectListComponent implements ProjectListFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached after the first get(); its inputs are the repository manager, Gson and Application
   * providers.
   */
  private Provider<ProjectListModel> projectListModelProvider;

  /**
   * ProjectListContractFactory's product, from the module and the cached model; first input to the
   * presenter.
   */
  private Provider<ProjectListModel2> projectListContractProvider;

  /**
   * ProjectListViewFactory's product, from the module alone; second input to the presenter.
   */
  private Provider<NewsListView> projectListRepositoryProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private HttpErrorListenerProvider httpErrorListenerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<ProjectListPresenter> projectListPresenterProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that the module and
   * AppComponent are set.
   */
  private DaggerProjectListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they are at the moment create() runs, so a
   * provider has to be assigned before any later line uses it. Reordering could pass null into a
   * factory. Construction of the model and presenter is deferred by DoubleCheck until the first
   * get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.projectListModelProvider = DoubleCheck.provider(ProjectListModelFactory
        .create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.projectListContractProvider = DoubleCheck.provider(ProjectListContractFactory
        .create(builder.projectListModule, projectListModelProvider));
    this.projectListRepositoryProvider = DoubleCheck.provider(ProjectListViewFactory
        .create(builder.projectListModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.httpErrorListenerProvider = new HttpErrorListenerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // The presenter factory's six inputs in order: contract object, NewsListView object,
    // RxErrorHandler, Application, the AppComponent's ImageLoader, the AppComponent's AppManager.
    this.projectListPresenterProvider = DoubleCheck.provider(ProjectListPresenterFactory
        .create(projectListContractProvider, projectListRepositoryProvider,
            rxErrorHandlerProvider, applicationProvider, httpErrorListenerProvider,
            imageLoaderProvider));
  }

  @Override
  public void inject(ProjectListFragment fragment) {
    // One component may inject several fragments, and all of them receive the one cached
    // presenter.
    injectFragment(fragment);
  }

  private ProjectListFragment injectFragment(ProjectListFragment instance) {
    // Calling get() here builds the presenter the first time and returns the same one afterwards.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, projectListPresenterProvider.get());
    return instance;
  }

  /**
   * build() needs both setters to have run; passing null to a setter throws NullPointerException
   * right away.
   */
  public static final class Builder {
    private ProjectListModule projectListModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent. With only the module missing, the message is
     * "com.dorrarix.liandu.di.factory.ProjectListModule must be set".
     */
    public ProjectListFragmentComponent build() {
      if (projectListModule == null) {
        throw new IllegalStateException(ProjectListModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerProjectListComponent(this);
    }

    /**
     * The last value set wins if this is called more than once.
     */
    public Builder projectListModule(ProjectListModule projectListModule) {
      this.projectListModule = Preconditions.checkNotNull(projectListModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Unscoped: each get() calls the AppComponent again instead of keeping the first result.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Fails with a NullPointerException and this message if the AppComponent hands back null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the model factory and the presenter factory; each get() re-reads the
   * AppComponent.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppComponent's RxErrorHandler, third input to the presenter.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppComponent's ImageLoader, fifth input to the presenter.
   */
  private static class HttpErrorListenerProvider
      implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpErrorListenerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppComponent's AppManager, sixth input to the presenter.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
