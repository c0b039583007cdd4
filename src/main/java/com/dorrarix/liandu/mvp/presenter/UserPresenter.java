package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.dorrarix.liandu.contract.LoadMoreView;
import com.dorrarix.liandu.contract.UserListApi;
import com.dorrarix.liandu.mvp.model.entity.User;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Demo user list (GitHub-style users from GithubApi). The list and the adapter are the ones the
 * component made for the activity, so the list is changed in place. Pages are asked for by a
 * "since" cursor (GithubApi skips ids up to it): 0 on refresh, then the id of the last user shown.
 */
public class UserPresenter extends BasePresenter<UserListApi, LoadMoreView> {
    private RxErrorHandler errorHandler;
    private final List<User> users;
    private final RecyclerView.Adapter adapter;
    /** The first load may be answered from the 2-minute cache; later refreshes go to the network. */
    private boolean firstLoad = true;

    public UserPresenter(UserListApi model, LoadMoreView rootView, RxErrorHandler errorHandler,
            AppManager appManager, Application application, List<User> users,
            RecyclerView.Adapter adapter) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.users = users;
        this.adapter = adapter;
    }

    /**
     * Loads the first page (pullToRefresh) or the page after the users already shown.
     */
    public void requestUsers(final boolean pullToRefresh) {
        final int since = pullToRefresh || users.isEmpty() ? 0 : users.get(users.size() - 1).getId();
        boolean evictCache = pullToRefresh && !firstLoad;
        firstLoad = false;
        mModel.fetchUsers(since, evictCache)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.<List<User>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<User> page) {
                        if (pullToRefresh) {
                            users.clear();
                        }
                        users.addAll(page);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
