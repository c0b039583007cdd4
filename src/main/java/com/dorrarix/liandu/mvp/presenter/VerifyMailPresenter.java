package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.CommentApi;
import com.dorrarix.liandu.contract.ProfileEditView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.c.i;
import com.jess.arms.http.f.c_2;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter that requests an email verification code and then checks it.
 */
public class VerifyMailPresenter
        extends BasePresenter<CommentApi, ProfileEditView> {
    private RxErrorHandler errorHandler;

    public VerifyMailPresenter(CommentApi model,
                        ProfileEditView rootView,
                        RxErrorHandler errorHandler,
                        Application application,
                        c_2 imageLoader,
                        com.jess.arms.b.c_2 appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    //获取邮箱验证码
    public void sendMailCode(String email, int type) {
        d.showLoading();
        c
                .submitReport(email, type)
                .delay(PreferenceKeys.version, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> d.hideLoading())
                .compose(i.a(d))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            d.dismissEditor();
                        } else {
                            d.saveField(TextUtils.isEmpty(json.getMsg())?"获取失败":json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       super.onError(e);
                        // The error handler sees the throwable first; the view then gets its text
                        // through the same path as a rejection.
                        d.saveField(e.toString());
                    }
                });
    }

    //验证邮箱验证码
    public void verifyMailCode(String email, String mailCode, int code) {
        d.showLoading();
        c
                .submitReportDetail(email, mailCode, code)
                .delay(PreferenceKeys.version, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> d.hideLoading())
                .compose(i.a(d))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            d.saveProfile();
                        } else {
                            d.uploadAvatar(TextUtils.isEmpty(json.getMsg())?"验证失败":json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       super.onError(e);
                        d.uploadAvatar(e.toString());
                    }
                });
    }

}
