package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import c.c.b_2;

import com.dorrarix.liandu.contract.UserListApi;
import com.dorrarix.liandu.contract.LoadMoreView;
import com.dorrarix.liandu.mvp.model.entity.User;
import com.jess.arms.b.c_2;

import d.a.a_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a UserPresenter from seven sources; unlike the sibling factories it also takes a user
 * list and a RecyclerView adapter.
 */
public final class UserPresenterFactory implements b_2<UserPresenter> {
    private final a_2<UserListApi> primaryModelProvider;
    private final a_2<LoadMoreView> secondaryModelProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    /**
     * By the import, c_2 here is com.jess.arms.b.c_2, the type the other factories take last, not
     * com.jess.arms.http.f.c_2.
     */
    private final a_2<c_2> repositoryManagerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<List<User>> usersProvider;
    private final a_2<RecyclerView.Adapter> adapterProvider;
 
    /**
     * No null checks; a null source fails with NullPointerException only when get is called.
     */
    public UserPresenterFactory(a_2<UserListApi> primaryModelProvider, a_2<LoadMoreView> secondaryModelProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<c_2> repositoryManagerProvider, a_2<Application> applicationProvider, a_2<List<User>> usersProvider, a_2<RecyclerView.Adapter> adapterProvider) {
        this.primaryModelProvider = primaryModelProvider;
        this.secondaryModelProvider = secondaryModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.applicationProvider = applicationProvider;
        this.usersProvider = usersProvider;
        this.adapterProvider = adapterProvider;
    }
 
    /**
     * Passes repository before application, the reverse of the sibling factories; each call builds
     * a new presenter.
     */
    @Override
    public UserPresenter get() {
        return new UserPresenter(primaryModelProvider.get(), secondaryModelProvider.get(), errorHandlerProvider.get(), repositoryManagerProvider.get(), applicationProvider.get(), usersProvider.get(), adapterProvider.get());
    }

    /**
     * Same result as calling the constructor.
     */
    public static UserPresenterFactory create(a_2<UserListApi> primaryModelProvider, a_2<LoadMoreView> secondaryModelProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<c_2> repositoryManagerProvider, a_2<Application> applicationProvider, a_2<List<User>> usersProvider, a_2<RecyclerView.Adapter> adapterProvider) {
        return new UserPresenterFactory(primaryModelProvider, secondaryModelProvider, errorHandlerProvider, repositoryManagerProvider, applicationProvider, usersProvider, adapterProvider);
    }
 
}
