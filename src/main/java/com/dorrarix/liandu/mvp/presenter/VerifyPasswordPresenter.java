/*
 * Handles registration and password change through the model's saveInfoFull and saveInfo calls. It
 * uses the shared pattern of showing loading, a configured delay, io-thread work and main-thread
 * delivery bound to the view's lifecycle. Success and failure map to different ReportView
 * callbacks. register calls refreshData or dispatchMessage, and changePassword calls reload or
 * reportError. Failure always passes a non-empty server message, a fixed fallback text, or the
 * exception's string form.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.SaveApi;
import com.dorrarix.liandu.contract.ReportView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class VerifyPasswordPresenter
        extends BasePresenter<SaveApi, ReportView> {
    /**
     * Passed to both subscribers and set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;

    /**
     * Only the model, view and error handler are kept; the other arguments are unused.
     */
    public VerifyPasswordPresenter(SaveApi model,
                            ReportView rootView,
                            RxErrorHandler errorHandler,
                            Application application,
                            ImageLoader imageLoader,
                            com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    //注册用户
    public void register(String account, String phone, String password, String phoneCode) {
        // Sends account, phone, password and phone code in one request; loading stays visible
        // until it ends.
        mRootView.showLoading();
        mModel
                .saveInfoFull(account, phone, password, phoneCode)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            mRootView.refreshData();
                        } else {
                            // An empty server message is replaced by a fixed failure text.
                            mRootView.dispatchMessage(TextUtils.isEmpty(json.getMsg())?"注册失败":json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       // The RxErrorHandler sees the error first, then the view receives the
                       // exception text.
                       super.onError(e);
                        mRootView.dispatchMessage(e.toString());
                    }
                });
    }

    //修改密码
    public void changePassword(String password, String repassword, String code) {
        // Sends the new password, its repetition and the verification code together; matching the
        // two passwords is left to the server or the caller.
        mRootView.showLoading();
        mModel
                .saveInfo(password, repassword, code)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            mRootView.reload();
                        } else {
                            // The same empty-message fallback, with its own text.
                            mRootView.reportError(TextUtils.isEmpty(json.getMsg())?"修改失败":json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // The exception text goes to the same callback as a server-side failure.
                        mRootView.reportError(e.toString());
                    }
                });
    }

}
