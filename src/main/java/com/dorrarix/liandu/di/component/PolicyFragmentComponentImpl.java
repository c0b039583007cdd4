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
 * Injects a PolicyFragment with a PolicyPresenter. The DoubleCheck providers hold one model, one
 * binding of each module type and one presenter per component instance, shared by all fragments it
 * injects.
 */
public final class PolicyFragmentComponentImpl implements PolicyFragmentComponent {
  private ImageLoaderProvider imageLoaderProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PolicyModel> policyModelProvider;

  private Provider<NewsListModel> apiServiceProvider;

  private Provider<NewsListView2> cacheServiceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private HttpConfigProvider httpConfigProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<PolicyPresenter> presenterProvider;

  /**
   * Creates a builder for this component.
   */
  public static Builder builder() {
    // Construction goes only through this builder, so build() can refuse incomplete input first.
    return new Builder();
  }

  /**
   * The presenter provider is memoized, so injecting several fragments through one component gives
   * them all the same PolicyPresenter via e_2.a.
   */
  private PolicyFragment injectFragment(PolicyFragment instance) {
    com.jess.arms.base.e_2.a(instance, presenterProvider.get());

    return instance;
  }

  private PolicyFragmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // PolicyModel is not created here; DoubleCheck defers it to the first get().
    this.policyModelProvider = DoubleCheck.provider(PolicyModelFactory.create(imageLoaderProvider, gsonProvider, applicationProvider));
    this.apiServiceProvider = DoubleCheck.provider(PolicyFactory.create(builder.module, policyModelProvider));
    this.cacheServiceProvider = DoubleCheck.provider(SecondProvideFactory.create(builder.module));
    // Only the presenter factory uses these, so they just have to precede presenterProvider.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.httpConfigProvider = new HttpConfigProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(PolicyPresenterFactory.create(apiServiceProvider, cacheServiceProvider, errorHandlerProvider, applicationProvider, httpConfigProvider, appManagerProvider));
  }

  @Override
  public void inject(PolicyFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private PolicyModule module;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {
    }

    public PolicyFragmentComponent build() {
      // Since the setters reject null, this fires only for an input that was never set. No
      // component is built in that case.
      if (module == null) {
        throw new IllegalStateException(PolicyModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }

      return new PolicyFragmentComponentImpl(this);
    }

    public Builder setModule(PolicyModule module) {
      // Fails fast with a NullPointerException for a null module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Nested providers hold no cached value. Every get() calls appComponent afresh and turns a null
   * result into a NullPointerException with the given message.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.b.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.c_2 get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpConfigProvider implements Provider<com.jess.arms.http.f.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    HttpConfigProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.f.c_2 get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.b.g> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.g get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
