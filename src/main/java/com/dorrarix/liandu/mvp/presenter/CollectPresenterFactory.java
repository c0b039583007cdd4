/*
 * Feeds CollectPresenter into dependency injection. Six providers are fixed in final fields at
 * construction: the collection model, the view, the RxErrorHandler, Application, ImageLoader and
 * AppManager. On every get(), each provider is read once and the six values go to the presenter's
 * constructor in that order. No presenter is retained between calls, so any sharing of model, view
 * or image loader is decided by the providers alone.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.CollectionApi;
import com.dorrarix.liandu.contract.CollectView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CollectPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class CollectPresenterFactory implements Factory<CollectPresenter> {
    /**
     * Typed by the contract interfaces, so the bound implementation can be swapped without
     * touching this class.
     */
    private final Provider<CollectionApi> modelProvider;
    private final Provider<CollectView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * No null check is made, so a null provider fails only when get() dereferences it.
     */
    public CollectPresenterFactory(Provider<CollectionApi> modelProvider, Provider<CollectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * The six providers are evaluated in argument order on each call; an exception from any of
     * them stops construction before later providers run.
     */
    @Override
    public CollectPresenter get() {
        return new CollectPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same six providers in the same order.
     */
    public static CollectPresenterFactory create(Provider<CollectionApi> modelProvider, Provider<CollectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CollectPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
