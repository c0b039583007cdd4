/*
 * Supplies DetailsPresenter objects through the dagger.internal.Factory interface by pulling one
 * value from each of six stored javax.inject Providers whenever get is called. create and the
 * constructor only capture the Providers, and the factory has no mutable state. The one order it
 * relies on is building the factory before asking it for a presenter.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.MediaModel;
import com.dorrarix.liandu.contract.DetailsView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DetailsPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class DetailsPresenterFactory implements Factory<DetailsPresenter> {
    /**
     * Source of the MediaModel handed first to each presenter; it is consulted on every get, never
     * once up front.
     */
    private final Provider<MediaModel> modelProvider;
    private final Provider<DetailsView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * No argument is checked here, so a null Provider is accepted and fails with
     * NullPointerException only when get reaches it.
     */
    public DetailsPresenterFactory(Provider<MediaModel> modelProvider, Provider<DetailsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public DetailsPresenter get() {
        // Arguments are evaluated left to right, so if, for example, applicationProvider.get()
        // throws, the model, view and error handler have been fetched already, but the image
        // loader and app manager are never requested.
        return new DetailsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Does the same as the constructor; it adds no checks and keeps no shared instance between
     * calls.
     */
    public static DetailsPresenterFactory create(Provider<MediaModel> modelProvider, Provider<DetailsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new DetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
