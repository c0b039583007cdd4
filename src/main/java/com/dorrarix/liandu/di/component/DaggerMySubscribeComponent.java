/*
 * Wires one MySubscribeActivity to its presenter. The caller sets a MySubscribeModule and an
 * AppComponent on the Builder, build() rejects either one if it is missing, and the constructor
 * runs initialize once to build the provider graph. inject() then asks the cached presenter
 * provider for its value and stores it in the activity through the base activity's members
 * injector, so the model and presenter are created only on the first inject.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.SubscribeApi;
import com.dorrarix.liandu.contract.SubscribeListView;
import com.dorrarix.liandu.di.factory.SubscribeModelFactory;
import com.dorrarix.liandu.di.factory.MySubscribeModule;
import com.dorrarix.liandu.di.factory.NetworkServiceProvider;
import com.dorrarix.liandu.mvp.model.MySubscribeModel;
import com.dorrarix.liandu.mvp.model.MySubscribeModelFactory;
import com.dorrarix.liandu.mvp.presenter.MySubscribePresenter;
import com.dorrarix.liandu.mvp.presenter.MySubscribePresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.MySubscribeActivity;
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
 * Gives a MySubscribeActivity its MySubscribePresenter. The model, both module bindings and the presenter are
 * created once per component (DoubleCheck); the app-wide objects are read from the AppComponent.
 */
public final class DaggerMySubscribeComponent implements MySubscribeActivityComponent {
  /**
   * Set once in initialize. The lambda providers call the AppComponent on every get(), while the
   * DoubleCheck ones keep their first result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<MySubscribeModel> modelProvider;

  private Provider<SubscribeApi> contractProvider;

  private Provider<SubscribeListView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MySubscribePresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerMySubscribeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fields are assigned in dependency order: the model before its binding, and the presenter
   * after all six of its inputs.
   */
  private void initialize(Builder builder) {
    // Read into a final local so the lambdas below capture this app component. A later call to the
    // builder's setter does not change this component.
    final AppComponent appComponent = builder.appComponent;
    // A null from repositoryManager() shows up as a NullPointerException when get() is called, not
    // when the component is built.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck makes every later get() return the same MySubscribeModel, so each consumer of
    // this provider shares one model.
    this.modelProvider = DoubleCheck.provider(MySubscribeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.contractProvider = DoubleCheck.provider(SubscribeModelFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(NetworkServiceProvider.create(builder.module));
    this.errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // The presenter is also cached, so injecting a second activity with the same component hands
    // it the same presenter instance.
    this.presenterProvider = DoubleCheck.provider(MySubscribePresenterFactory.create(contractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MySubscribeActivity activity) {
    // The presenter is requested here rather than in initialize, so nothing behind it is created
    // until the first inject.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private MySubscribeModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the app component, so with both unset the exception names the
     * module type.
     */
    public MySubscribeActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(MySubscribeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMySubscribeComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once. Calling it again replaces the earlier
     * module.
     */
    public Builder mySubscribeModule(MySubscribeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
