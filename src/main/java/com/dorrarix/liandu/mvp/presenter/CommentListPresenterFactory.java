/*
 * Produces CommentListPresenter instances for injection. The constructor keeps six providers in
 * final fields: model, view, error handler, Application, image loader and app manager. Each get()
 * draws one value from every provider and builds a new presenter from them, in constructor order.
 * Apart from those providers the factory holds no state, so two presenters share a collaborator
 * only when a provider hands back the same object twice.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.CommentListApi;
import com.dorrarix.liandu.contract.CommentListView2;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CommentListPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class CommentListPresenterFactory implements Factory<CommentListPresenter> {
    /**
     * Model and view are requested through contract interfaces, so whichever implementation is
     * bound for them is injected here.
     */
    private final Provider<CommentListApi> modelProvider;
    private final Provider<CommentListView2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are assigned as given; nothing here rejects null, so the failure appears later in
     * get().
     */
    public CommentListPresenterFactory(Provider<CommentListApi> modelProvider, Provider<CommentListView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Every call re-queries all six providers from left to right; if one throws, the remaining
     * ones are not called and no presenter results.
     */
    @Override
    public CommentListPresenter get() {
        return new CommentListPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the same parameters in the same order and
     * returning a new factory on each call.
     */
    public static CommentListPresenterFactory create(Provider<CommentListApi> modelProvider, Provider<CommentListView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CommentListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
