/*
 * Builds the objects one MyAttentionActivity needs from a MyAttentionModule and an AppComponent.
 * Builder collects both and refuses to build without either. The constructor runs initialize,
 * which links the providers so each factory gets the providers of its inputs. inject reads the
 * presenter at the top of that chain and hands it to the activity. No AppComponent getter is
 * called during initialize; the lambdas call them only when a get reaches them, and the
 * application provider feeds both the model factory and the presenter factory.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.SearchModel2;
import com.dorrarix.liandu.contract.ShareView;
import com.dorrarix.liandu.di.factory.MyAttentionModelBindingFactory;
import com.dorrarix.liandu.di.factory.MyAttentionModule;
import com.dorrarix.liandu.di.factory.ProvideShareViewFactory;
import com.dorrarix.liandu.mvp.model.MyAttentionModel;
import com.dorrarix.liandu.mvp.model.MyAttentionModelFactory;
import com.dorrarix.liandu.mvp.presenter.MyAttentionPresenter;
import com.dorrarix.liandu.mvp.presenter.MyAttentionPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.MyAttentionActivity;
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
 * Gives a MyAttentionActivity its MyAttentionPresenter. The model, both module bindings and the presenter are
 * created once per component (DoubleCheck); the app-wide objects are read from the AppComponent.
 */
public final class DaggerMyAttentionComponent implements MyAttentionActivityComponent {
  /**
   * This provider and the next two forward one AppComponent getter per get call with no caching;
   * all three are passed to the model factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized and the only model source passed to the contract factory, so that factory always
   * receives one MyAttentionModel per component.
   */
  private Provider<MyAttentionModel> modelProvider;

  private Provider<SearchModel2> contractProvider;

  private Provider<ShareView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * inject is its only direct reader; the rest of the providers are used through the factories
   * that received them.
   */
  private Provider<MyAttentionPresenter> presenterProvider;

  /**
   * The sole way to obtain a Builder, because its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private DaggerMyAttentionComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fields are assigned in dependency order: the model before its binding, and the presenter
   * after all six of its inputs.
   */
  private void initialize(Builder builder) {
    // Kept in a final local for the lambdas to capture; they call this reference, so a later
    // change on the builder does not reach a built component.
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Has to come after the three app-wide providers, because create takes the current field
    // values and an unassigned one would arrive as null.
    this.modelProvider = DoubleCheck.provider(MyAttentionModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.module is captured here; setting another module on the builder afterwards leaves
    // this component unchanged.
    this.contractProvider = DoubleCheck.provider(MyAttentionModelBindingFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(ProvideShareViewFactory.create(builder.module));
    this.errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Last, since it uses six providers assigned above; placed earlier it would receive nulls.
    this.presenterProvider = DoubleCheck.provider(MyAttentionPresenterFactory.create(contractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(MyAttentionActivity activity) {
    // The presenter is memoized, so two activities injected from one component receive the same
    // MyAttentionPresenter; each activity needing its own presenter needs its own component.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private MyAttentionModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so with both missing the message names
     * MyAttentionModule; null arguments are already rejected by the setters.
     */
    public MyAttentionActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(MyAttentionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyAttentionComponent(this);
    }

    /**
     * Throws NullPointerException on null; a repeated call replaces the module set before.
     */
    public Builder myAttentionModule(MyAttentionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rule; the last AppComponent set before build is the one the component captures.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
