/*
 * Prepares the app at start: it asks for external-storage permission, then loads user info,
 * categories and tags together and caches what it can use. The permission outcome only shows
 * messages, and the success callback is empty, so loading does not wait for it. The three
 * responses are merged into one stream, delayed 2 seconds and retried on error. They are then told
 * apart in onNext by runtime type. A successful user response is saved locally and through
 * AppNavigator, and it keeps a history copy per user id. A successful EventsCommon response is
 * saved through AppNavigator.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.HomeApi;
import com.dorrarix.liandu.contract.PermissionView;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WelcomePresenter
        extends BasePresenter<HomeApi, PermissionView> {
    /**
     * Used for the permission request and the data subscriber, and set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;

    public WelcomePresenter(HomeApi model,
                     PermissionView rootView,
                     RxErrorHandler errorHandler,
                     Application application,
                     ImageLoader imageLoader,
                     com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
    }

    /**
     * Shows loading at once; it is hidden only when the merged data chain ends.
     */
    public void initData() {
        mRootView.showLoading();

        // A denial shows a fixed message, and a permanent denial suggests the system settings.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> principal) {
                mRootView.showMessage("Need to go to the settings");
            }

            @Override
            public void onRequestPermissionFailure(List<String> Name) {
                mRootView.showMessage("Request permissions failure");
            }

            @Override
            public void onRequestPermissionSuccess() {

            }
        }, mRootView.getRxPermissions(), errorHandler);

        Observable cate = mModel.fetchCategories();
        // Emissions from the three sources can arrive in any order and interleaved, so each item
        // is routed by its type below.
        Observable.merge(mModel.fetchUserInfo(), cate, mModel.fetchTags())
                .delay(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3,2))  //遇到错误时重试
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                       super.onError(t);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Any List item is dropped without further handling.
                        if (response instanceof List) {
                            return;
                        }
                        // Generics are erased at runtime, so the response kind is found from the
                        // runtime class of getData.
                        if (response instanceof BaseJson && ((BaseJson)response).getData() instanceof Account.UserBean) {
                            BaseJson<Account.UserBean> baseJson = (BaseJson<Account.UserBean>)response;
                            if (baseJson.isSuccess()) {
                                Account.UserBean userBean = baseJson.getData();
                                // Saving happens only when the response succeeded, the user is
                                // non-null, and Token.isLocality() holds.
                                if (null != userBean && Token.isLocality()) {
                                    userBean.saveLocality();
                                    AppNavigator.saveUserBean(application,userBean);
                                    // The first time an id is seen, its history copy is created.
                                    // Later, the copy is overwritten only when both authors exist
                                    // and the new fan count is lower. For example, stored 120 and
                                    // new 100 overwrites, while new 130 keeps the old copy.
                                    if (!Account.UserBean.isHistoryLocality(userBean.getId())) {
                                        userBean.saveHistoryLocality();
                                    } else {
                                        Account.UserBean historyLocality = Account.UserBean.getHistoryLocality(userBean.getId());
                                        if (userBean.getAuthor() != null && historyLocality.getAuthor() != null) {
                                            if (userBean.getAuthor().getFansNum() < historyLocality.getAuthor().getFansNum()) {
                                                userBean.saveHistoryLocality();
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (response instanceof BaseJson && ((BaseJson)response).getData() instanceof EventsCommon) {
                            BaseJson<EventsCommon> baseJson = (BaseJson<EventsCommon>)response;
                            if (baseJson.isSuccess()) {
                                EventsCommon common = baseJson.getData();
                                // A successful response with null data is ignored.
                                if (null != common) {
                                    AppNavigator.saveEventsCommon(application, common);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the held references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }
}
