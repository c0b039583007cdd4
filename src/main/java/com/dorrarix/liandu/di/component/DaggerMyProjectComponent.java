/*
 * Builds the objects one MyProjectFragment needs from a MyProjectModule and an AppComponent.
 * Builder holds both until build, the constructor's initialize connects the providers in
 * dependency order, and inject reads the presenter provider and passes the result to the fragment.
 * Six nested Provider classes each hold the AppComponent in a final field and forward one getter,
 * with no other state. The model, contract, view and presenter providers keep the first object
 * they create, whereas the nested wrappers ask the AppComponent afresh on every get.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.ProjectApi;
import com.dorrarix.liandu.contract.ListViewBase;
import com.dorrarix.liandu.di.factory.MyProjectContractFactory;
import com.dorrarix.liandu.di.factory.MyProjectModule;
import com.dorrarix.liandu.di.factory.MyProjectViewFactory;
import com.dorrarix.liandu.mvp.model.MyProjectModel;
import com.dorrarix.liandu.mvp.model.MyProjectModelFactory;
import com.dorrarix.liandu.mvp.presenter.MyProjectPresenter;
import com.dorrarix.liandu.mvp.presenter.MyProjectPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.MyProjectFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one MyProjectFragment to its presenter. Module-built objects are memoized per component
 * instance, so a new component means a new presenter.
 */
public final class DaggerMyProjectComponent implements MyProjectComponent {
  /**
   * Declared as the concrete nested type; this field and the next two go to the model factory, and
   * applicationProvider also goes to the presenter factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized and the only model source given to the contract factory, so that factory gets one
   * MyProjectModel per component.
   */
  private Provider<MyProjectModel> modelProvider;

  private Provider<ProjectApi> contractProvider;

  private Provider<ListViewBase> viewProvider;

  /**
   * Not memoized: every get calls appComponent.rxErrorHandler() again.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * inject is its only direct reader; the others are used through the factories that received
   * them.
   */
  private Provider<MyProjectPresenter> presenterProvider;

  /**
   * Private, so components come only from Builder.build, after both inputs have been checked.
   */
  private DaggerMyProjectComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Static entry point; with a private Builder constructor this is the only way to get one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each create call captures the providers it is given.
   */
  private void initialize(final Builder builder) {
    // Each wrapper stores the AppComponent taken from the builder at this moment; setting another
    // one on the builder later does not reach this component.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Comes after the three wrappers it takes; before them those fields would still be null when
    // create reads them.
    this.modelProvider = DoubleCheck.provider(MyProjectModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.myProjectModule is the same module object the view provider on the next line is
    // built from.
    this.contractProvider = DoubleCheck.provider(MyProjectContractFactory.create(builder.myProjectModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(MyProjectViewFactory.create(builder.myProjectModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Assigned last as it needs all six providers above; applicationProvider is the same instance
    // the model factory got.
    this.presenterProvider = DoubleCheck.provider(MyProjectPresenterFactory.create(contractProvider,
            viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(MyProjectFragment target) {
    // Returns the memoized presenter each time, so two fragments injected from one component share
    // one MyProjectPresenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private MyProjectModule myProjectModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the module and the app component are mandatory; the missing one is named in the
     * IllegalStateException.
     */
    public MyProjectComponent build() {
      // The module is checked before the AppComponent, so with both missing the message names
      // MyProjectModule.
      if (myProjectModule == null) {
        throw new IllegalStateException(MyProjectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerMyProjectComponent(this);
    }

    /**
     * Null fails here with NullPointerException, before build; a second call overwrites the first
     * module.
     */
    public Builder myProjectModule(MyProjectModule myProjectModule) {
      this.myProjectModule = Preconditions.checkNotNull(myProjectModule);
      return this;
    }

    /**
     * Same null rule; this reference is later passed to each of the six nested wrappers.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper asks the app component on every call; a null result throws NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    /**
     * Assigned once in the constructor; the wrapper holds nothing else.
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the model factory takes this wrapper, so Gson is requested whenever that factory calls
   * get.
   */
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
   * The one wrapper used twice in initialize, by the model factory and by the presenter factory.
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
   * Used only by the presenter factory.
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
   * Used only by the presenter factory; its null-check message is the same as in the other five
   * wrappers.
   */
  private static class ImageLoaderProvider
      implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Static like the other wrappers, so it refers only to the AppComponent and not to the enclosing
   * component.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
