/*
 * Supplies CategoriesPresenter objects for dependency injection. The constructor stores six
 * providers: model, view, error handler, Application, image loader and app manager. Each get()
 * asks every one of them once and passes the results to the presenter's constructor in that order.
 * The factory caches no presenter, so whether presenters share collaborators depends entirely on
 * what the providers return.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.CarouselModel;
import com.dorrarix.liandu.contract.AdapterView2;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CategoriesPresenter on every get() from its model, view, error handler, Application,
 * image loader and app manager, in the constructor's order.
 */
public final class CategoriesPresenterFactory implements Factory<CategoriesPresenter> {
    /**
     * The model and view are declared by interface type, so any implementation bound to these
     * providers is accepted.
     */
    private final Provider<CarouselModel> modelProvider;
    private final Provider<AdapterView2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Arguments are stored without checks; a null provider surfaces only later, as
     * NullPointerException inside get().
     */
    public CategoriesPresenterFactory(Provider<CarouselModel> modelProvider, Provider<AdapterView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call invokes all six providers again, left to right. If one throws, the later providers
     * are skipped and no presenter is built.
     */
    @Override
    public CategoriesPresenter get() {
        return new CategoriesPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor with an identical parameter list, returning a new
     * factory each time.
     */
    public static CategoriesPresenterFactory create(Provider<CarouselModel> modelProvider, Provider<AdapterView2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CategoriesPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
