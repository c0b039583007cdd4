/*
 * Implements Dagger's Factory for PolicyPresenter, pairing a NewsListModel with a NewsListView2.
 * get reads each of the six stored Providers once and hands the values to the presenter's
 * constructor by position; the factory holds no other state.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.NewsListModel;
import com.dorrarix.liandu.contract.NewsListView2;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new PolicyPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class PolicyPresenterFactory implements Factory<PolicyPresenter> {
    /**
     * Final fields, read only by get, so the sources cannot change while the factory is in use.
     */
    private final Provider<NewsListModel> modelProvider;
    private final Provider<NewsListView2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Takes the Providers as given, without null checks; a null one fails with
     * NullPointerException only once get is called.
     */
    public PolicyPresenterFactory(Provider<NewsListModel> modelProvider, Provider<NewsListView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Model is read first and app manager last; if any Provider throws, get propagates the
     * exception and builds nothing.
     */
    @Override
    public PolicyPresenter get() {
        return new PolicyPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Gives the same new factory the constructor would for the same six Providers.
     */
    public static PolicyPresenterFactory create(Provider<NewsListModel> modelProvider, Provider<NewsListView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new PolicyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
