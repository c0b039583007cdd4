/*
 * Gives a dagger.internal.Factory consumer EventsCommonPresenter objects by drawing one value from
 * each of six stored javax.inject Providers inside get. create and the constructor do nothing but
 * keep these references, and the factory holds no other state. Construction must come before get,
 * and each get yields a distinct presenter object built from whatever the Providers return at that
 * moment.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.EventsShareModel2;
import com.dorrarix.liandu.contract.EventsShareView;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a EventsCommonPresenter from six sources kept in final fields: model contract, view contract,
 * error handler, application, image loader and app manager, in constructor order.
 */
public final class EventsCommonPresenterFactory implements Factory<EventsCommonPresenter> {
    /**
     * The EventsShareModel2 is fetched again on every get, so sharing a single model across
     * presenters depends only on this Provider.
     */
    private final Provider<EventsShareModel2> modelProvider;
    private final Provider<EventsShareView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Each Provider is kept exactly as passed; a null one is not rejected here and only causes a
     * NullPointerException inside get.
     */
    public EventsCommonPresenterFactory(Provider<EventsShareModel2> modelProvider, Provider<EventsShareView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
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
    public EventsCommonPresenter get() {
        // Java evaluates these calls left to right, so if imageLoaderProvider.get() throws, four
        // sources have already been read, appManagerProvider is skipped, and the exception leaves
        // get without a presenter.
        return new EventsCommonPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Same outcome as the constructor; it neither validates its arguments nor reuses an earlier
     * factory.
     */
    public static EventsCommonPresenterFactory create(Provider<EventsShareModel2> modelProvider, Provider<EventsShareView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new EventsCommonPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
