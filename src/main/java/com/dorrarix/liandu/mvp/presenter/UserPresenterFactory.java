/*
 * Creates UserPresenter instances from seven providers, one more than the other presenter
 * factories here, adding a List<User> provider and a RecyclerView.Adapter provider. The
 * constructor or create() stores them, and get() calls each one once, in field order, to fill the
 * presenter's constructor. Each get() call returns a new presenter.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;

import com.dorrarix.liandu.contract.UserListApi;
import com.dorrarix.liandu.contract.LoadMoreView;
import com.dorrarix.liandu.mvp.model.entity.User;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {
    /**
     * The UserListApi provider is first and the LoadMoreView provider second; these keep the same
     * slots as in the other factories.
     */
    private final Provider<UserListApi> primaryModelProvider;
    private final Provider<LoadMoreView> secondaryModelProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    /**
     * By the import, the type here is com.jess.arms.integration.AppManager, the type the other
     * factories take last, not com.jess.arms.http.imageloader.ImageLoader.
     */
    private final Provider<AppManager> repositoryManagerProvider;
    /**
     * Application comes fifth here, after the AppManager provider, so this argument order differs
     * from the six-provider factories, which put Application fourth.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<List<User>> usersProvider;
    /**
     * The raw RecyclerView.Adapter type means the adapter's item type is not checked at compile
     * time.
     */
    private final Provider<RecyclerView.Adapter> adapterProvider;
 
    /**
     * Stores all seven providers without checking or calling them; a null provider fails only when
     * get() dereferences it.
     */
    public UserPresenterFactory(Provider<UserListApi> primaryModelProvider, Provider<LoadMoreView> secondaryModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> repositoryManagerProvider, Provider<Application> applicationProvider, Provider<List<User>> usersProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        this.primaryModelProvider = primaryModelProvider;
        this.secondaryModelProvider = secondaryModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
        this.usersProvider = usersProvider;
        this.adapterProvider = adapterProvider;
    }
 
    /**
     * The arguments are evaluated left to right, so the list provider is called before the adapter
     * provider. An exception from any provider stops the later calls and returns no presenter.
     */
    @Override
    public UserPresenter get() {
        return new UserPresenter(primaryModelProvider.get(), secondaryModelProvider.get(), errorHandlerProvider.get(), repositoryManagerProvider.get(), applicationProvider.get(), usersProvider.get(), adapterProvider.get());
    }

    /**
     * Forwards the seven providers in the same order to the constructor and returns a new factory
     * each time.
     */
    public static UserPresenterFactory create(Provider<UserListApi> primaryModelProvider, Provider<LoadMoreView> secondaryModelProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<AppManager> repositoryManagerProvider, Provider<Application> applicationProvider, Provider<List<User>> usersProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        return new UserPresenterFactory(primaryModelProvider, secondaryModelProvider, errorHandlerProvider, repositoryManagerProvider, applicationProvider, usersProvider, adapterProvider);
    }
 
}
