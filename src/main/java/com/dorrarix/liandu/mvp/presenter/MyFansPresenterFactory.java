/*
 * Supplies MyFansPresenter objects through dagger.internal.Factory by reading one value from each
 * of six javax.inject Providers every time get runs. The Providers are fixed by create or the
 * constructor, and the factory keeps no other state. The factory must exist before get is called.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.FansApi;
import com.dorrarix.liandu.contract.CommentListView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MyFansPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class MyFansPresenterFactory implements Factory<MyFansPresenter> {
    /**
     * The FansApi is re-read on every get, so sharing one model among presenters is decided by
     * this Provider alone.
     */
    private final Provider<FansApi> modelProvider;
    private final Provider<CommentListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Nothing is validated here; a null Provider passes and causes a NullPointerException only
     * inside get.
     */
    public MyFansPresenterFactory(Provider<FansApi> modelProvider, Provider<CommentListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MyFansPresenter get() {
        // Evaluation runs left to right, so a throw from imageLoaderProvider.get() comes after
        // four sources have been read, skips appManagerProvider, and leaves the caller with the
        // exception and no presenter.
        return new MyFansPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Equivalent to the constructor; every call returns a separate factory over the same
     * Providers.
     */
    public static MyFansPresenterFactory create(Provider<FansApi> modelProvider, Provider<CommentListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyFansPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
