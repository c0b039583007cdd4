/*
 * Lets Dagger build RegisterAndEditPresenter objects. Six Provider objects are stored by the
 * constructor or by create. Each get() asks every provider for one value and hands the
 * PlaceholderModel, the BaseView, the error handler, the Application, the ImageLoader and the
 * AppManager to a new RegisterAndEditPresenter. Nothing is cached, so every get() produces a fresh
 * presenter.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.PlaceholderModel;
import com.dorrarix.liandu.contract.BaseView;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RegisterAndEditPresenter from six sources kept in final fields, so the set of sources cannot
 * change after construction.
 */
public final class RegisterAndEditPresenterFactory implements Factory<RegisterAndEditPresenter> {
    private final Provider<PlaceholderModel> primaryModelProvider;
    private final Provider<BaseView> secondaryModelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> repositoryManagerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
 
    /**
     * Assigns the fields without calling or checking any provider. A null one is not caught here
     * and surfaces as a NullPointerException on get().
     */
    public RegisterAndEditPresenterFactory(Provider<PlaceholderModel> primaryModelProvider, Provider<BaseView> secondaryModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> repositoryManagerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.primaryModelProvider = primaryModelProvider;
        this.secondaryModelProvider = secondaryModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.appManagerProvider = appManagerProvider;
    }
 
    @Override
    public RegisterAndEditPresenter get() {
        // Java evaluates the arguments left to right, so each call asks the six providers once
        // each, in the order written. An exception from any provider stops construction and
        // propagates to whoever called get().
        return new RegisterAndEditPresenter(primaryModelProvider.get(), secondaryModelProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), repositoryManagerProvider.get(), appManagerProvider.get());
    }

    /**
     * Does the same as the constructor. Each call returns a new factory.
     */
    public static RegisterAndEditPresenterFactory create(Provider<PlaceholderModel> primaryModelProvider, Provider<BaseView> secondaryModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> repositoryManagerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new RegisterAndEditPresenterFactory(primaryModelProvider, secondaryModelProvider, errorHandlerProvider, applicationProvider, repositoryManagerProvider, appManagerProvider);
    }
 
}
