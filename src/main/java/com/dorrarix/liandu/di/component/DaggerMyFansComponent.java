/*
 * Builds the objects one MyFansActivity needs from a MyFansModule and an AppComponent. Builder
 * collects both and rejects a build missing either. initialize, run by the constructor, links each
 * factory to the providers of its inputs, and inject reads the presenter from the end of that
 * chain for the activity. The AppComponent getters run only inside the provider lambdas, never
 * during initialize itself. One application provider is shared by the model factory and the
 * presenter factory.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.FansApi;
import com.dorrarix.liandu.contract.CommentListView;
import com.dorrarix.liandu.di.factory.MyFansContractFactory;
import com.dorrarix.liandu.di.factory.MyFansModule;
import com.dorrarix.liandu.di.factory.MyFansViewFactory;
import com.dorrarix.liandu.mvp.model.MyFansModel;
import com.dorrarix.liandu.mvp.model.MyFansModelFactory;
import com.dorrarix.liandu.mvp.presenter.MyFansPresenter;
import com.dorrarix.liandu.mvp.presenter.MyFansPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.MyFansActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives a MyFansActivity its MyFansPresenter. The model, both module bindings and the presenter are
 * created once per component (DoubleCheck); the app-wide objects are read from the AppComponent.
 */
public final class DaggerMyFansComponent implements MyFansInjector {
  /**
   * This provider and the following two call one AppComponent getter on each get, uncached; the
   * model factory takes all three.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized, and it is what the contract factory receives, so that factory sees a single
   * MyFansModel per component.
   */
  private Provider<MyFansModel> modelProvider;

  private Provider<FansApi> contractProvider;

  private Provider<CommentListView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Read directly only by inject; the other providers are reached through the factories they were
   * handed to.
   */
  private Provider<MyFansPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Private, so only Builder.build creates a component, after checking both inputs are set.
   */
  private DaggerMyFansComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fields are assigned in dependency order: the model before its binding, and the presenter
   * after all six of its inputs.
   */
  private void initialize(Builder builder) {
    // A final local the lambdas can capture; they call this reference, so later builder changes do
    // not affect this component.
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Must follow the three app-wide providers: create reads the fields as they are now, and an
    // unassigned one would be passed as null.
    this.modelProvider = DoubleCheck.provider(MyFansModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.module is captured now; the view provider on the next line uses the same module
    // object.
    this.contractProvider = DoubleCheck.provider(MyFansContractFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(MyFansViewFactory.create(builder.module));
    this.errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Assigned after all six of its inputs; an earlier position would give the factory null
    // providers.
    this.presenterProvider = DoubleCheck.provider(MyFansPresenterFactory.create(contractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MyFansActivity activity) {
    // The memoized presenter means inject(a1) then inject(a2) on one component gives both
    // activities the same MyFansPresenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private MyFansModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither is set the exception names MyFansModule.
     */
    public MyFansInjector build() {
      if (module == null) {
        throw new IllegalStateException(MyFansModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFansComponent(this);
    }

    /**
     * Rejects null with NullPointerException; calling it again replaces the earlier module.
     */
    public Builder module(MyFansModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rule; whichever AppComponent is set last before build is the one captured.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
