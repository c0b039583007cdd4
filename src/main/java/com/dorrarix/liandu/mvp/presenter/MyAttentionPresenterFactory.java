/*
 * Hands MyAttentionPresenter objects to a dagger.internal.Factory consumer, reading six stored
 * javax.inject Providers inside get. create and the constructor only record the Providers, and
 * nothing in the factory changes afterwards. The sole call order it needs is construction before
 * get.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.SearchModel2;
import com.dorrarix.liandu.contract.ShareView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MyAttentionPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class MyAttentionPresenterFactory implements Factory<MyAttentionPresenter> {
    /**
     * The SearchModel2 is fetched on every get, so whether presenters share a model is decided by
     * this Provider.
     */
    private final Provider<SearchModel2> modelProvider;
    private final Provider<ShareView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores every Provider without a null check; a null one fails later, with
     * NullPointerException, when get dereferences it.
     */
    public MyAttentionPresenterFactory(Provider<SearchModel2> modelProvider, Provider<ShareView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MyAttentionPresenter get() {
        // Java evaluates arguments left to right, so if viewProvider.get() throws, only the model
        // has been read, the remaining four sources are never requested, and get ends without a
        // presenter.
        return new MyAttentionPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Gives the same result as the constructor, with no checks or caching, so two calls give two
     * distinct factories.
     */
    public static MyAttentionPresenterFactory create(Provider<SearchModel2> modelProvider, Provider<ShareView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyAttentionPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
