/*
 * Lets a dagger.internal.Factory consumer create EventsDetailsPresenter objects by reading six
 * stored javax.inject Providers whenever get is invoked. The references are fixed at construction,
 * through create or the constructor, and the factory keeps no mutable state. The single ordering
 * need is to build the factory before calling get. Each call constructs a new presenter.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.DownloadApi;
import com.dorrarix.liandu.contract.EventDetailView;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a EventsDetailsPresenter from six sources kept in final fields: model contract, view contract,
 * error handler, application, image loader and app manager, in constructor order.
 */
public final class EventsDetailsPresenterFactory implements Factory<EventsDetailsPresenter> {
    /**
     * The DownloadApi source is read on every get rather than once, so model sharing between
     * presenters is up to this Provider.
     */
    private final Provider<DownloadApi> modelProvider;
    private final Provider<EventDetailView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * No argument is validated; passing a null Provider succeeds here and throws
     * NullPointerException only when get uses it.
     */
    public EventsDetailsPresenterFactory(Provider<DownloadApi> modelProvider, Provider<EventDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Every call reads each source once, in argument order, and returns a new presenter.
     */
    @Override
    public EventsDetailsPresenter get() {
        // Left-to-right evaluation means a throw from modelProvider.get() aborts the call before
        // any of the other five sources are read, and the exception reaches the caller of get.
        return new EventsDetailsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Behaves exactly like the constructor, with no caching, so each call returns a separate
     * factory.
     */
    public static EventsDetailsPresenterFactory create(Provider<DownloadApi> modelProvider, Provider<EventDetailView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new EventsDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
