/*
 * Supplies a VerifyPasswordFragment with its VerifyPasswordPresenter, built from a
 * VerifyPasswordModel and from services that the AppComponent provides. Setup runs through
 * VerifyPasswordComponentBuilder: set a VerifyPasswordModule and an AppComponent, then call
 * build(), whose private constructor runs initialize. initialize links the providers so the model
 * feeds the data source, and the data source and service feed the presenter. Nothing is
 * instantiated until inject pulls the presenter. Each of those four objects is then created once
 * and kept for this component instance. Unlike the activity components, the presenter is set
 * through the fragment base class injector.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.ReportView;
import com.dorrarix.liandu.contract.SaveApi;
import com.dorrarix.liandu.di.factory.VerifyPasswordModule;
import com.dorrarix.liandu.di.factory.VerifyPasswordModule_DataSourceFactory;
import com.dorrarix.liandu.di.factory.VerifyPasswordModule_ServiceFactory;
import com.dorrarix.liandu.mvp.model.VerifyPasswordModel;
import com.dorrarix.liandu.mvp.model.VerifyPasswordModelFactory;
import com.dorrarix.liandu.mvp.presenter.VerifyPasswordPresenter;
import com.dorrarix.liandu.mvp.presenter.VerifyPasswordPresenterFactory;
import com.dorrarix.liandu.mvp.ui.fragment.VerifyPasswordFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyPasswordComponentImpl implements VerifyPasswordFragmentInjector {
  /**
   * This memoized model provider is the only route to the model, and only the data source factory
   * reads it.
   */
  private javax.inject.Provider<VerifyPasswordModel> verifyPasswordModelProvider2;

  /**
   * Holds the SaveApi made by the module with access to the model provider. It is the first
   * presenter factory argument.
   */
  private javax.inject.Provider<SaveApi> dataSourceProvider;

  /**
   * Holds the ReportView, which the module builds without the model.
   */
  private javax.inject.Provider<ReportView> serviceProvider;

  /**
   * It is memoized, so every fragment injected by one component instance receives the same
   * presenter.
   */
  private javax.inject.Provider<VerifyPasswordPresenter> verifyPasswordPresenterProvider;

  /**
   * This field and the next five are thin adapters onto the AppComponent, and each get() makes a
   * fresh call to it.
   */
  private CacheProvider cacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Only build() reaches this, once both inputs are known to be non-null.
   */
  private VerifyPasswordComponentImpl(VerifyPasswordComponentBuilder builder) {
    initialize(builder);
  }

  public static VerifyPasswordComponentBuilder builder() {
    return new VerifyPasswordComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VerifyPasswordComponentBuilder builder) {

    // These three adapters are created before the model provider because its factory takes them.
    this.cacheProvider = new CacheProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes the model lazily created and then reused, with one instance per component
    // even across threads.
    this.verifyPasswordModelProvider2 =
        dagger.internal.DoubleCheck.provider(
            VerifyPasswordModelFactory.create(
                cacheProvider, gsonProvider, applicationProvider));

    // Has to follow the model provider, since it is passed that provider along with the module.
    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(VerifyPasswordModule_DataSourceFactory.create(builder.verifyPasswordModule, verifyPasswordModelProvider2));

    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(VerifyPasswordModule_ServiceFactory.create(builder.verifyPasswordModule));

    // The next three adapters are needed only by the presenter factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    // This provider is set up last, after all six providers it consumes, and they are passed in
    // the presenter factory's parameter order.
    this.verifyPasswordPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            VerifyPasswordPresenterFactory.create(
                dataSourceProvider,
                serviceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(VerifyPasswordFragment fragment) {
    // Delegates to the private helper and ignores its returned fragment.
    injectVerifyPasswordFragment(fragment);
  }

  private VerifyPasswordFragment injectVerifyPasswordFragment(VerifyPasswordFragment instance) {
    // This uses the fragment base class injector rather than the activity one. The get() call
    // creates the presenter chain on first use.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, verifyPasswordPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. build() does not reset them, so later builds make separate
   * components with separate memoized objects.
   */
  public static final class VerifyPasswordComponentBuilder {
    private VerifyPasswordModule verifyPasswordModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private VerifyPasswordComponentBuilder() {}

    public VerifyPasswordFragmentInjector build() {
      // The module check runs first, so if both inputs are absent the exception names the module.
      if (verifyPasswordModule == null) {
        throw new IllegalStateException(VerifyPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VerifyPasswordComponentImpl(this);
    }

    public VerifyPasswordComponentBuilder verifyPasswordModule(VerifyPasswordModule verifyPasswordModule) {
      // A null argument is rejected here with a NullPointerException, while an omitted call shows
      // up in build() as an IllegalStateException.
      this.verifyPasswordModule = dagger.internal.Preconditions.checkNotNull(verifyPasswordModule);
      return this;
    }

    public VerifyPasswordComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent for the repository manager on every get() and throws a
   * NullPointerException with the message if null comes back.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards Gson in the same way, and it is consumed by the model factory.
   */
  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both the model factory and the presenter factory share this Application adapter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the RxErrorHandler to the presenter factory.
   */
  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the ImageLoader, used only when building the presenter.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the AppManager, which is passed last to the presenter factory.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
