package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import c.c.b_2;

import com.dorrarix.liandu.contract.CategoryModel;
import com.dorrarix.liandu.contract.ProfileView;
import com.jess.arms.http.f.c_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a GradeArithmeticPresenter from six sources kept in final fields, so the set of sources
 * cannot change after construction.
 */
public final class GradeArithmeticPresenterFactory implements b_2<GradeArithmeticPresenter> {
    private final a_2<CategoryModel> primaryModelProvider;
    private final a_2<ProfileView> secondaryModelProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<c_2> repositoryManagerProvider;
    private final a_2<com.jess.arms.b.c_2> appManagerProvider;

    /**
     * Stores each source as given, with no null check; a null source only fails, with
     * NullPointerException, once get is called.
     */
    public GradeArithmeticPresenterFactory(a_2<CategoryModel> primaryModelProvider, a_2<ProfileView> secondaryModelProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> repositoryManagerProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        this.primaryModelProvider = primaryModelProvider;
        this.secondaryModelProvider = secondaryModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Every call reads each source once, in argument order, and returns a new presenter; nothing
     * is cached.
     */
    @Override
    public GradeArithmeticPresenter get() {
        return new GradeArithmeticPresenter(primaryModelProvider.get(), secondaryModelProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), repositoryManagerProvider.get(), appManagerProvider.get());
    }

    /**
     * Same result as calling the constructor.
     */
    public static GradeArithmeticPresenterFactory create(a_2<CategoryModel> primaryModelProvider, a_2<ProfileView> secondaryModelProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> repositoryManagerProvider, a_2<com.jess.arms.b.c_2> appManagerProvider) {
        return new GradeArithmeticPresenterFactory(primaryModelProvider, secondaryModelProvider, errorHandlerProvider, applicationProvider, repositoryManagerProvider, appManagerProvider);
    }

}
