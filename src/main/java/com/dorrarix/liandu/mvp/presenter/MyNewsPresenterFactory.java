/*
 * Gives a dagger.internal.Factory consumer MyNewsPresenter objects by reading six stored
 * javax.inject Providers each time get is called. create and the constructor only capture the
 * Providers, and the factory keeps no other state. The single ordering need is that the factory is
 * built before get.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.MyNewsApi;
import com.dorrarix.liandu.contract.MessageListView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MyNewsPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class MyNewsPresenterFactory implements Factory<MyNewsPresenter> {
    /**
     * The MyNewsApi is requested anew on each get, so whether presenters share one model is up to
     * this Provider.
     */
    private final Provider<MyNewsApi> modelProvider;
    private final Provider<MessageListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the Providers unchecked; a null one surfaces only as a NullPointerException once get
     * dereferences it.
     */
    public MyNewsPresenterFactory(Provider<MyNewsApi> modelProvider, Provider<MessageListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MyNewsPresenter get() {
        // Left-to-right evaluation means that if appManagerProvider.get() throws, the other five
        // sources have already been read, yet the exception still leaves get with no presenter.
        return new MyNewsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Does the same as the constructor; it adds no validation and keeps no factory between calls.
     */
    public static MyNewsPresenterFactory create(Provider<MyNewsApi> modelProvider, Provider<MessageListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyNewsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
