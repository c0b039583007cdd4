package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.HomeApi;
import com.dorrarix.liandu.contract.PermissionView;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.jess.arms.c.g;
import com.jess.arms.c.i;
import com.jess.arms.http.f.c_2;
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

/**
 * Startup presenter. It requests permissions and preloads user info, categories and tags in
 * parallel.
 */
public class WelcomePresenter
        extends BasePresenter<HomeApi, PermissionView> {
    private RxErrorHandler errorHandler;
    private Application application;

    public WelcomePresenter(HomeApi model,
                     PermissionView rootView,
                     RxErrorHandler errorHandler,
                     Application application,
                     c_2 imageLoader,
                     com.jess.arms.b.c_2 appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
    }

    public void initData() {
        d.showLoading();

        // The permission callbacks only show messages. The preload below starts regardless of how
        // permissions turn out.
        g.a(new g.b_2() {
            @Override
            public void a(List<String> principal) {
                d.showMessage("Need to go to the settings");
            }

            @Override
            public void b(List<String> Name) {
                d.showMessage("Request permissions failure");
            }

            @Override
            public void a() {

            }
        }, d.getRxPermissions(), errorHandler);

        Observable cate = c.fetchCategories();
        // merge emits each response as it arrives, in any order, and onNext tells them apart by
        // runtime type. RetryWithDelay(3,2) retries up to 3 times, 2 seconds apart, and each retry
        // resubscribes all three requests.
        Observable.merge(c.fetchUserInfo(), cate, c.fetchTags())
                .delay(2, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(3,2))  //遇到错误时重试
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> d.hideLoading())
                .compose(i.a(d))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onError(@NonNull Throwable t) {
                       super.onError(t);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Responses that are lists are skipped here.
                        if (response instanceof List) {
                            return;
                        }
                        // Dispatch depends on the runtime class of getData(), so a response with
                        // null data matches neither branch.
                        if (response instanceof BaseJson && ((BaseJson)response).getData() instanceof Account.UserBean) {
                            BaseJson<Account.UserBean> baseJson = (BaseJson<Account.UserBean>)response;
                            if (baseJson.isSuccess()) {
                                Account.UserBean userBean = baseJson.getData();
                                // The user is stored only while Token.isLocality() is true.
                                if (null != userBean && Token.isLocality()) {
                                    userBean.saveLocality();
                                    AppNavigator.saveUserBean(application,userBean);
                                    // The first time a user id is seen, a history snapshot is
                                    // stored.
                                    if (!Account.UserBean.isHistoryLocality(userBean.getId())) {
                                        userBean.saveHistoryLocality();
                                    } else {
                                        Account.UserBean historyLocality = Account.UserBean.getHistoryLocality(userBean.getId());
                                        // If either author is null, the existing snapshot stays
                                        // unchanged.
                                        if (userBean.getAuthor() != null && historyLocality.getAuthor() != null) {
                                            // The snapshot is replaced only when the fan count has
                                            // dropped. With 120 stored, a new count of 100
                                            // overwrites it, while 150 leaves it alone.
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
                                if (null != common) {
                                    // Saved only on success with non-null data.
                                    AppNavigator.saveEventsCommon(application, common);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }
}
