/*
 * Produces EventsUpDatePresenter instances by passing one value from each of six stored providers
 * into the presenter's constructor. The constructor or create() fixes the providers once, and
 * get() reads them in declaration order. Each get() returns a new presenter, and the factory keeps
 * no state beyond the six final references.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.EventsInfoApi;
import com.dorrarix.liandu.contract.EventInfoView;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EventsUpDatePresenterFactory implements Factory<EventsUpDatePresenter> {
    /**
     * The EventsInfoApi provider feeds the first presenter argument and the EventInfoView provider
     * the second; repositoryManagerProvider is typed for ImageLoader and fills the fifth.
     */
    private final Provider<EventsInfoApi> primaryModelProvider;
    private final Provider<EventInfoView> secondaryModelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> repositoryManagerProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;
 
    /**
     * Assigns the fields without null checks or provider calls, so construction never triggers
     * dependency creation.
     */
    public EventsUpDatePresenterFactory(Provider<EventsInfoApi> primaryModelProvider, Provider<EventInfoView> secondaryModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> repositoryManagerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        this.primaryModelProvider = primaryModelProvider;
        this.secondaryModelProvider = secondaryModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.appManagerProvider = appManagerProvider;
    }
 
    /**
     * Because of left-to-right argument evaluation, the providers are invoked from primary down to
     * appManager. A failure in one means the later ones are never called and nothing is built.
     */
    @Override
    public EventsUpDatePresenter get() {
        return new EventsUpDatePresenter(primaryModelProvider.get(), secondaryModelProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), repositoryManagerProvider.get(), appManagerProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same arguments; a fresh factory is returned
     * on every call.
     */
    public static EventsUpDatePresenterFactory create(Provider<EventsInfoApi> primaryModelProvider, Provider<EventInfoView> secondaryModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> repositoryManagerProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new EventsUpDatePresenterFactory(primaryModelProvider, secondaryModelProvider, errorHandlerProvider, applicationProvider, repositoryManagerProvider, appManagerProvider);
    }
 
}
