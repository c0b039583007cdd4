/*
 * Wires a CollectActivity's dependencies. The builder takes a CollectModule and the AppComponent,
 * build() refuses to go on if either is missing, and the private constructor runs initialize to
 * chain the providers. No model or presenter exists yet at that point. The first inject call pulls
 * the presenter, which in turn pulls its model and the module bindings, while app-wide objects are
 * read from the AppComponent whenever an adapter is asked.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.CollectionApi;
import com.dorrarix.liandu.contract.CollectView;
import com.dorrarix.liandu.di.factory.CollectModelBindingFactory;
import com.dorrarix.liandu.di.factory.CollectModule;
import com.dorrarix.liandu.di.factory.ServiceProvider;
import com.dorrarix.liandu.mvp.model.CollectModel;
import com.dorrarix.liandu.mvp.model.CollectModelFactory;
import com.dorrarix.liandu.mvp.presenter.CollectPresenter;
import com.dorrarix.liandu.mvp.presenter.CollectPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.CollectActivity;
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
 * Gives a CollectActivity its CollectPresenter. The model, both module bindings and the presenter are
 * created once per component (DoubleCheck); the app-wide objects are read from the AppComponent.
 */
public final class DaggerCollectComponent implements CollectActivityComponent {
  /**
   * Adapter used only by the model factory, and it calls the AppComponent on every get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized, so the model is built once and shared through contractProvider.
   */
  private Provider<CollectModel> modelProvider;

  /**
   * The module's binding built over the model. It is given to the presenter first.
   */
  private Provider<CollectionApi> contractProvider;

  /**
   * Depends on the module alone, not on the model.
   */
  private Provider<CollectView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized, so every inject on this component gets the same presenter.
   */
  private Provider<CollectPresenter> presenterProvider;

  /**
   * The only way to get an instance, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private DaggerCollectComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fields are assigned in dependency order: the model before its binding, and the presenter
   * after all six of its inputs.
   */
  private void initialize(Builder builder) {
    // A final local, so the lambdas below capture the AppComponent itself rather than the builder.
    final AppComponent appComponent = builder.appComponent;
    // Each get() asks the AppComponent again, and a null result throws NullPointerException with
    // this message.
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck creates the model on its first get() and returns that instance afterwards.
    this.modelProvider = DoubleCheck.provider(CollectModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.contractProvider = DoubleCheck.provider(CollectModelBindingFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(ServiceProvider.create(builder.module));
    this.errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // applicationProvider is the same adapter the model factory already received.
    this.presenterProvider = DoubleCheck.provider(CollectPresenterFactory.create(contractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CollectActivity activity) {
    // The first call builds the whole presenter chain. Later calls, even for another activity,
    // reuse that presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private CollectModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public CollectActivityComponent build() {
      // The module is checked before the AppComponent, so with both missing only the module is
      // named.
      if (module == null) {
        throw new IllegalStateException(CollectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCollectComponent(this);
    }

    public Builder collectModule(CollectModule module) {
      // A null argument fails here with NullPointerException instead of later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
