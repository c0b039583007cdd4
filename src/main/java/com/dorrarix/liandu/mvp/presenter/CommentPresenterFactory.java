/*
 * Lets a dagger.internal.Factory consumer obtain CommentPresenter objects on demand by holding six
 * javax.inject Provider handles and reading them only inside get. The handles are fixed by create
 * or the constructor, and the factory keeps no other state. The only call order it needs is
 * construction before get.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.CommentDataApi;
import com.dorrarix.liandu.contract.CommentDeleteView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CommentPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    /**
     * The model is read again on every get, so whether several presenters share one CommentDataApi
     * depends only on what this Provider returns.
     */
    private final Provider<CommentDataApi> modelProvider;
    private final Provider<CommentDeleteView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Each reference is stored unchecked; a null Provider shows up only later, as a
     * NullPointerException when get dereferences it.
     */
    public CommentPresenterFactory(Provider<CommentDataApi> modelProvider, Provider<CommentDeleteView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CommentPresenter get() {
        // Java evaluates arguments left to right, so if errorHandlerProvider.get() throws, the
        // model and view have already been fetched, but the last three sources are never read and
        // no presenter is built.
        return new CommentPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Gives the same result as the constructor, with no validation or caching, so two calls give
     * two independent factories over the same Providers.
     */
    public static CommentPresenterFactory create(Provider<CommentDataApi> modelProvider, Provider<CommentDeleteView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CommentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
