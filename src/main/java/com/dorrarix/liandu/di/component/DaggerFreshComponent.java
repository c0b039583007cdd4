/*
 * Builds the objects one FreshFragment needs from a FreshModule and an AppComponent. Builder
 * collects both and refuses to build without them. The constructor runs initialize, which chains
 * providers so each factory receives the providers of its inputs. inject then reads the top of
 * that chain and hands the presenter to the fragment. initialize itself calls none of the
 * AppComponent getters; they run inside the provider lambdas only when a get reaches them, and
 * applicationProvider is shared by the model factory and the presenter factory.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.FreshApi;
import com.dorrarix.liandu.contract.NoticeListView;
import com.dorrarix.liandu.di.factory.FreshModelBindingFactory;
import com.dorrarix.liandu.di.factory.FreshModule;
import com.dorrarix.liandu.di.factory.ProvideNoticeListViewFactory;
import com.dorrarix.liandu.mvp.model.FreshModel;
import com.dorrarix.liandu.mvp.model.FreshModelFactory;
import com.dorrarix.liandu.mvp.presenter.FreshPresenter;
import com.dorrarix.liandu.mvp.presenter.FreshPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.FreshFragment;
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
 * Gives a FreshFragment its FreshPresenter. The model, both module bindings and the presenter are
 * created once per component (DoubleCheck); the app-wide objects are read from the AppComponent.
 */
public final class DaggerFreshComponent implements FreshFragmentComponent {
  /**
   * This provider and the next two each forward one AppComponent getter on every get call, without
   * caching; all three are handed to the model factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized, and it is the only model source given to the contract factory, so every get through
   * that factory sees one FreshModel per component.
   */
  private Provider<FreshModel> modelProvider;

  private Provider<FreshApi> contractProvider;

  private Provider<NoticeListView> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Only inject reads this directly; the other providers are reached through the factories they
   * were passed to.
   */
  private Provider<FreshPresenter> presenterProvider;

  /**
   * The only way to obtain a Builder, because its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  private DaggerFreshComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Fields are assigned in dependency order: the model before its binding, and the presenter
   * after all six of its inputs.
   */
  private void initialize(Builder builder) {
    // Held in a final local so the lambdas can capture it; they call through this reference, so
    // replacing the AppComponent on the builder later does not reach this component.
    final AppComponent appComponent = builder.appComponent;
    this.repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    this.gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    this.applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    // Must follow the three app-wide providers, because create receives the current field values,
    // and a field still unassigned would be passed as null.
    this.modelProvider = DoubleCheck.provider(FreshModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.module is read at this point and kept by the factory; setting another module on the
    // builder afterwards has no effect here.
    this.contractProvider = DoubleCheck.provider(FreshModelBindingFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(ProvideNoticeListViewFactory.create(builder.module));
    this.errorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    this.imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    this.appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // Assigned last because it consumes six providers set above; moving it earlier would hand the
    // factory null providers.
    this.presenterProvider = DoubleCheck.provider(FreshPresenterFactory.create(contractProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(FreshFragment fragment) {
    // The presenter is memoized, so inject(f1) followed by inject(f2) on one component gives both
    // fragments the same FreshPresenter; a fragment that needs its own presenter needs a new
    // component.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private FreshModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with neither value set the exception names FreshModule; a
     * null argument never gets this far, since the setters reject it.
     */
    public FreshFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(FreshModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFreshComponent(this);
    }

    /**
     * A null module throws NullPointerException here; calling again replaces the earlier module.
     */
    public Builder freshModule(FreshModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
