/*
 * Connects PolicyFragment to a PolicyPresenter. The Builder demands a PolicyModule and an
 * AppComponent, then initialize links providers in dependency order. Repository manager, Gson and
 * Application from the AppComponent create a memoized PolicyModel. The module maps it to a
 * memoized NewsListModel and separately yields a memoized NewsListView2. Those, plus the error
 * handler, image loader, Application and AppManager, build a single memoized PolicyPresenter,
 * which inject assigns through BaseFragment_MembersInjector.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.NewsListModel;
import com.dorrarix.liandu.contract.NewsListView2;
import com.dorrarix.liandu.di.factory.PolicyFactory;
import com.dorrarix.liandu.di.factory.PolicyModule;
import com.dorrarix.liandu.di.factory.SecondProvideFactory;
import com.dorrarix.liandu.mvp.model.PolicyModel;
import com.dorrarix.liandu.mvp.model.PolicyModelFactory;
import com.dorrarix.liandu.mvp.presenter.PolicyPresenter;
import com.dorrarix.liandu.mvp.presenter.PolicyPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.PolicyFragment;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only provider references are stored. Each DoubleCheck wrapper calls its factory on its first
 * get(), so building starts when inject first requests the presenter.
 */
public final class PolicyFragmentComponentImpl implements PolicyFragmentComponent {
  /**
   * get() supplies appComponent.repositoryManager(), an IRepositoryManager, as the first input to
   * PolicyModelFactory.
   */
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck-wrapped, so PolicyFactory receives the same PolicyModel every time within one
   * component.
   */
  private Provider<PolicyModel> policyModelProvider;

  /**
   * Built from the module and policyModelProvider, so it must follow the model line.
   */
  private Provider<NewsListModel> apiServiceProvider;

  /**
   * Uses only the module; no model or AppComponent input reaches it.
   */
  private Provider<NewsListView2> cacheServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<PolicyPresenter> presenterProvider;

  /**
   * Creates a builder for this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter provider is memoized, so injecting several fragments through one component gives
   * them all the same PolicyPresenter via BaseFragment_MembersInjector.injectMPresenter.
   */
  private PolicyFragment injectFragment(PolicyFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    return instance;
  }

  /**
   * Callable only from Builder.build, once both required inputs are known to be non-null.
   */
  private PolicyFragmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Each create call captures the provider fields immediately, so assignment order follows
   * dependencies. Putting the PolicyFactory line before the model line would hand it null, and the
   * failure would appear only at the first presenter request.
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.policyModelProvider = DoubleCheck.provider(PolicyModelFactory.create(imageLoaderProvider, gsonProvider, applicationProvider));
    this.apiServiceProvider = DoubleCheck.provider(PolicyFactory.create(builder.module, policyModelProvider));
    this.cacheServiceProvider = DoubleCheck.provider(SecondProvideFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs in order: api, view, error handler, Application, image loader, AppManager.
    // applicationProvider is shared with the model factory.
    this.presenterProvider = DoubleCheck.provider(PolicyPresenterFactory.create(apiServiceProvider, cacheServiceProvider, errorHandlerProvider, applicationProvider, httpConfigProvider, appManagerProvider));
  }

  @Override
  public void inject(PolicyFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Accumulates the module and AppComponent; setter calls may come in any order before build.
   */
  public static final class Builder {
    private PolicyModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is validated before the AppComponent, so an empty builder fails naming
     * PolicyModule.
     */
    public PolicyFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(PolicyModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      return new PolicyFragmentComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException immediately. A repeated call keeps only the
     * newest module.
     */
    public Builder setModule(PolicyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not memoized: every get() calls appComponent.appManager() again and throws
   * NullPointerException with the message on a null result.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * get() returns appComponent.imageLoader(), an ImageLoader, passed fifth to
   * PolicyPresenterFactory.
   */
  private static class HttpConfigProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
