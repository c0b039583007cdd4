/*
 * Sends an edited self-introduction through the model's submitFeedback call and mirrors it into
 * the locally saved user on success. The response is delayed by PreferenceKeys.requestDelaySeconds
 * before it is handled, and loading is hidden after the request ends.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.FeedbackApi;
import com.dorrarix.liandu.contract.SelfIntroView;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AccountEditSelfIntroPresenter extends BasePresenter<FeedbackApi, SelfIntroView> {
    private RxErrorHandler errorHandler;
    private Application application;

    public AccountEditSelfIntroPresenter(FeedbackApi model, SelfIntroView rootView, RxErrorHandler errorHandler, Application application,
                                   ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;

    }

    public void updateSelfIntro(String intro) {
        mRootView.showLoading();
        // A null intro is sent as an empty string, while the local save below stores the value
        // exactly as passed.
        mModel.submitFeedback(intro == null ? "" : intro)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            // Here the view is notified before the local save.
                            mRootView.doUpDateSelfintroSucceed();
                            Account.UserBean userBean = AppNavigator.getUserBean(application);
                            userBean.setSelfIntro(intro);
                            userBean.saveLocality();
                        } else if (json.isError()) {
                            mRootView.showMessage("简介不可包含特殊字符~");
                        } else {
                            // Any other failure uses the server message, or a fixed text when that
                            // message is empty.
                            mRootView.doUpDateSelfintroFail(TextUtils.isEmpty(json.getMsg()) ? "提交失败" : json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // After the shared handler runs, the view gets the exception text as the
                        // failure reason.
                        mRootView.doUpDateSelfintroFail(e.toString());
                    }
                });
    }


}
