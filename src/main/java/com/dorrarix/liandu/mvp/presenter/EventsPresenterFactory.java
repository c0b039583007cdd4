/*
 * Creates EventsPresenter objects from six stored providers. The constructor or the static
 * create() captures the providers, and get() is the only method that reads them. Each get() builds
 * a new presenter; whether the objects it receives are shared depends on the providers supplied.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.EventsApi;
import com.dorrarix.liandu.contract.FreshListView;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EventsPresenterFactory implements Factory<EventsPresenter> {
    /**
     * These slots follow the presenter's argument order: the EventsApi provider is first, the
     * FreshListView provider second, and repositoryManagerProvider supplies the ImageLoader fifth.
     */
    private final Provider<EventsApi> primaryModelProvider;
    private final Provider<FreshListView> secondaryModelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> repositoryManagerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
 
    /**
     * Only stores the references and checks nothing, so a null provider shows up as a
     * NullPointerException on the first get().
     */
    public EventsPresenterFactory(Provider<EventsApi> primaryModelProvider, Provider<FreshListView> secondaryModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> repositoryManagerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.primaryModelProvider = primaryModelProvider;
        this.secondaryModelProvider = secondaryModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.appManagerProvider = appManagerProvider;
    }
 
    /**
     * Java evaluates the arguments left to right, so the providers are called in field order. If
     * one throws, the remaining providers are skipped and no presenter is returned.
     */
    @Override
    public EventsPresenter get() {
        return new EventsPresenter(primaryModelProvider.get(), secondaryModelProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), repositoryManagerProvider.get(), appManagerProvider.get());
    }

    /**
     * Passes all six arguments unchanged to the constructor and returns a new factory on every
     * call.
     */
    public static EventsPresenterFactory create(Provider<EventsApi> primaryModelProvider, Provider<FreshListView> secondaryModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> repositoryManagerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new EventsPresenterFactory(primaryModelProvider, secondaryModelProvider, errorHandlerProvider, applicationProvider, repositoryManagerProvider, appManagerProvider);
    }
 
}
