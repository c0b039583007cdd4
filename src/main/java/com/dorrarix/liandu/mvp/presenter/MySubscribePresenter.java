/*
 * Lists the accounts the user subscribes to, ten per page, and lets the user unsubscribe from one.
 * `setupAdapter` must come first, because loads and deletes both use the adapter it creates.
 * Refreshes replace the shared `users` list and load-more appends to it, with the same page
 * counter and end/empty rules for both. A long press hands the account to the view, which may then
 * call `deleteSubscribe`. Unsubscribing shows a loading state, removes the account from the
 * adapter only when the server reports success, and always hides loading at the end.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.dorrarix.liandu.contract.SubscribeApi;
import com.dorrarix.liandu.contract.SubscribeListView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.MySubscribe;
import com.dorrarix.liandu.mvp.ui.adapter.MySubscribeAdapter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MySubscribePresenter extends BasePresenter<SubscribeApi, SubscribeListView> {
    /**
     * The adapter is constructed with this list, so changes here reach the screen after
     * `notifyDataSetChanged`.
     */
    public List<Account.UserBean> users = new ArrayList<>();
    private RxErrorHandler errorHandler;

    private MySubscribeAdapter adapter;
    /**
     * Counted from 1: reset by a refresh and incremented only in `onNext`, so a failed page is
     * requested again.
     */
    private int page = 1;

    public MySubscribePresenter(SubscribeApi model, SubscribeListView rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader httpDependency, com.jess.arms.integration.AppManager frameworkDependency) {
        super(model, rootView);

        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void setupAdapter() {
        if (adapter == null) {
            adapter = new MySubscribeAdapter(users);
            adapter.setListener(
                    (View view, Account.UserBean bean) -> {
                        // Only accounts with a non-null author open the user details screen, keyed
                        // by the account's id; tapping any other account does nothing.
                        if (bean.getAuthor() != null) {
                            AppNavigator.openUserDetails(bean.getId());
                        }
                    }
            );
            // No deletion happens here: the view receives the account and decides whether to call
            // `deleteSubscribe`.
            adapter.setLongClickListener(
                    (View view, Account.UserBean bean) -> {
                        mRootView.onDeleteSubscribe(bean);
                    }
            );
        }

        mRootView.setAdapter(adapter);
    }

    /**
     * A refresh resets to page 1 and clears the list on success. A load-more keeps the existing
     * accounts and appends the new page.
     */
    public void loadSubscribes(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        mModel
                .fetchSubscribes(page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> {
                            if (isRefresh) {
                                mRootView.onRefreshComplete();
                            }

                            adapter.notifyDataSetChanged();
                        }
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MySubscribe>(errorHandler) {
                    @Override
                    public void onNext(@NonNull MySubscribe subscribe) {
                        if (isRefresh) {
                            users.clear();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }

                        users.addAll(subscribe.getList() != null ? subscribe.getList() : new ArrayList<>());
                        // Example: page 2 and totalNum 20 gives 20 ≥ 20, so end of data is shown,
                        // provided the list holds at least one account.
                        if (page * 10 >= subscribe.getInfo().getTotalNum() && users.size() > 0) {
                            // 已加载完毕
                            mRootView.onLoadMoreEnd();
                        }

                        // An empty list after a refresh shows the empty state instead of
                        // end-of-data.
                        if (isRefresh && users.size() == 0) {
                            mRootView.onEmpty();
                        }

                        page ++;
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        if (isRefresh) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

    /**
     * Loading is shown before the request and hidden in after-terminate, whether the call succeeds
     * or fails.
     */
    public void deleteSubscribe(Account.UserBean user) {
        mRootView.showLoading();
        mModel
                .unsubscribe(user.getId())
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> mRootView.hideLoading()
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        // Only a success flag from the server removes the account from the adapter
                        // and refreshes it.
                        if (baseJson.isSuccess()) {
                            adapter.removeUser(user);
                            adapter.notifyDataSetChanged();
                            mRootView.deleteSubscribeSucceed();
                        } else {
                            // When the server sends no message, the fixed Chinese failure text is
                            // shown instead.
                            mRootView.deleteSubscribeFail(
                                    TextUtils.isEmpty(baseJson.getMsg()) ? "取消订阅失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        // A transport or parsing error reaches the view as the throwable's
                        // `toString()` text, after the error handler has seen it.
                        mRootView.deleteSubscribeFail(t.toString());
                    }
                });
    }
}
