/*
 * Implements Dagger's Factory for MySubscribePresenter. The constructor or create fixes six
 * Providers, and get pulls one value from each and passes them by position to the presenter. Apart
 * from those six fields it holds nothing between calls.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.SubscribeApi;
import com.dorrarix.liandu.contract.SubscribeListView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MySubscribePresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class MySubscribePresenterFactory implements Factory<MySubscribePresenter> {
    /**
     * Never reassigned after construction; get is the only reader, one get call per field for each
     * presenter built.
     */
    private final Provider<SubscribeApi> modelProvider;
    private final Provider<SubscribeListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * No argument is checked, so a null Provider only shows up as NullPointerException on the
     * first get.
     */
    public MySubscribePresenterFactory(Provider<SubscribeApi> modelProvider, Provider<SubscribeListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * The Provider calls run left to right, model first and app manager last; an exception from
     * any of them stops construction and propagates unchanged.
     */
    @Override
    public MySubscribePresenter get() {
        return new MySubscribePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Returns a fresh factory over the same six Providers, with the same result as calling the
     * constructor directly.
     */
    public static MySubscribePresenterFactory create(Provider<SubscribeApi> modelProvider, Provider<SubscribeListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MySubscribePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
