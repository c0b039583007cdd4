/*
 * Implements Dagger's Factory for SearchPresenter, joining a SearchApi model and a HotKeyView view
 * with four shared services. get reads the six stored Providers once each and passes the values to
 * the presenter by position; the factory keeps nothing else.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.SearchApi;
import com.dorrarix.liandu.contract.HotKeyView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SearchPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    /**
     * Final fields that only get reads, so the sources stay the same for the factory's lifetime.
     */
    private final Provider<SearchApi> modelProvider;
    private final Provider<HotKeyView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the Providers without any null check; a null one fails with NullPointerException only
     * when get runs.
     */
    public SearchPresenterFactory(Provider<SearchApi> modelProvider, Provider<HotKeyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Reads model first and app manager last; an exception from any Provider propagates and no
     * presenter is built.
     */
    @Override
    public SearchPresenter get() {
        return new SearchPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Returns a new factory exactly as the constructor would for the same arguments.
     */
    public static SearchPresenterFactory create(Provider<SearchApi> modelProvider, Provider<HotKeyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new SearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
