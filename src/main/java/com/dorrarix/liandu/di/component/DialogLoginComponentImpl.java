/*
 * Builds the dependencies of the dialog login screen and hands a DialogLoginActivity its
 * presenter. A builder collects a DialogLoginModule and the app-wide AppComponent and checks that
 * both are present. initialize then links the providers. AppComponent lookups feed the
 * DialogLoginModel factory. The model provider and the module feed the ContentModel binding, the
 * module alone yields the ProjectView, and all of these plus further AppComponent services feed
 * the presenter factory. No object is built until inject asks the presenter provider for a value.
 */
package com.dorrarix.liandu.di.component;

import android.app.Application;

import com.dorrarix.liandu.contract.ContentModel;
import com.dorrarix.liandu.contract.ProjectView;
import com.dorrarix.liandu.di.factory.DialogLoginModelBindingFactory;
import com.dorrarix.liandu.di.factory.DialogLoginModule;
import com.dorrarix.liandu.di.factory.ViewContractProviderFactory;
import com.dorrarix.liandu.mvp.model.DialogLoginModel;
import com.dorrarix.liandu.mvp.model.DialogLoginModelFactory;
import com.dorrarix.liandu.mvp.presenter.DialogLoginPresenter;
import com.dorrarix.liandu.mvp.presenter.DialogLoginPresenterFactory;
import com.dorrarix.liandu.mvp.ui.activity.DialogLoginActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DialogLoginComponentImpl implements DialogLoginActivityComponent {
  /**
   * The six AppComponent-backed providers keep only the AppComponent reference and query it again
   * on every get().
   */
  private GsonProvider gsonProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private HttpHandlerProvider httpHandlerProvider;

  /**
   * This provider and the next three are wrapped in DoubleCheck. Each creates its value at most
   * once per component instance and then returns that same object.
   */
  private Provider<ProjectView> dialogLoginServiceProvider;

  private Provider<ContentModel> dialogLoginViewProvider;

  private Provider<DialogLoginModel> dialogLoginModelProvider;

  private Provider<DialogLoginPresenter> dialogLoginPresenterProvider;

  /**
   * Reached only through build(), which has already confirmed that the module and AppComponent
   * were set.
   */
  private DialogLoginComponentImpl(DialogLoginActivityComponentBuilder builder) {

    initialize(builder);

  }

  public static DialogLoginActivityComponentBuilder builder() {
    return new DialogLoginActivityComponentBuilder();
  }

  /**
   * Order matters because each factory receives the provider objects as arguments. Any field still
   * unassigned at the time of a call would be passed as null. So the model provider precedes the
   * ContentModel binding that takes it, and every provider precedes the presenter factory.
   */
  private void initialize(final DialogLoginActivityComponentBuilder builder) {


    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first DialogLoginModel the factory returns and gives that same object
    // to every later get() on this component.
    this.dialogLoginModelProvider =
        DoubleCheck.provider(
            DialogLoginModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));

    // Takes the cached model provider, so any DialogLoginModel this binding pulls is the single
    // instance held above.
    this.dialogLoginViewProvider =
        DoubleCheck.provider(
            DialogLoginModelBindingFactory.create(
                builder.dialogLoginModule, dialogLoginModelProvider));

    // Depends only on the module, so its position relative to the model chain is free as long as
    // it comes before the presenter.
    this.dialogLoginServiceProvider =
        DoubleCheck.provider(ViewContractProviderFactory.create(builder.dialogLoginModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.httpHandlerProvider = new HttpHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // The presenter is the last link and is cached too. It and everything it pulls are built once
    // per component, on the first inject.
    this.dialogLoginPresenterProvider =
        DoubleCheck.provider(
            DialogLoginPresenterFactory.create(
                dialogLoginViewProvider,
                dialogLoginServiceProvider,
                errorHandlerProvider,
                applicationProvider,
                httpHandlerProvider,
                imageLoaderProvider));
  }

  private DialogLoginActivity injectDialogLoginActivity(
      DialogLoginActivity instance) {
    // This get() call is what triggers construction. A second inject on the same component
    // receives the same presenter, not a new one.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, dialogLoginPresenterProvider.get());
    return instance;
  }

  /**
   * The activity is filled in place, and the helper's returned instance is discarded.
   */
  @Override
  public void inject(DialogLoginActivity activity) {
    injectDialogLoginActivity(activity);
  }

  public static final class DialogLoginActivityComponentBuilder {
    private DialogLoginModule dialogLoginModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private DialogLoginActivityComponentBuilder() {}

    /**
     * For example, builder().appComponent(app).build() with no module call throws
     * IllegalStateException with DialogLoginModule's canonical name followed by " must be set".
     */
    public DialogLoginActivityComponent build() {
      if (dialogLoginModule == null) {
        throw new IllegalStateException(DialogLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DialogLoginComponentImpl(this);
    }

    /**
     * A null argument fails here at once with NullPointerException rather than later at build().
     * Calling the setter again replaces the earlier value.
     */
    public DialogLoginActivityComponentBuilder dialogLoginModule(
        DialogLoginModule dialogLoginModule) {
      this.dialogLoginModule = Preconditions.checkNotNull(dialogLoginModule);
      return this;
    }

    public DialogLoginActivityComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to appComponent.application() on each get() and throws NullPointerException with the
   * fixed message if that returns null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IRepositoryManager from appComponent.repositoryManager(), re-queried and
   * null-checked on every call.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler from appComponent.rxErrorHandler(). Nothing is cached here, so
   * reuse depends on what AppComponent returns.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the ImageLoader returned by appComponent.imageLoader() to the presenter factory.
   */
  private static class HttpHandlerProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    HttpHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager returned by appComponent.appManager(), which is the last argument of
   * the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
