/*
 * Handles the two email-verification requests, sending a code and checking it, using the same
 * delayed io-to-main chain as the other presenters here. Each outcome goes to a different
 * ProfileEditView callback. sendMailCode calls dismissEditor on success and saveField with a
 * message on failure. verifyMailCode calls saveProfile on success and uploadAvatar with a message
 * on failure. The error handler is the only state kept.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.CommentApi;
import com.dorrarix.liandu.contract.ProfileEditView;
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

public class VerifyMailPresenter
        extends BasePresenter<CommentApi, ProfileEditView> {
    /**
     * Passed to both subscribers and set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;

    /**
     * application, imageLoader and appManager are accepted but not stored.
     */
    public VerifyMailPresenter(CommentApi model,
                        ProfileEditView rootView,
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

    //获取邮箱验证码
    public void sendMailCode(String email, int type) {
        // Sends the email and type to the model's submitReport; the view shows loading until the
        // request ends.
        mRootView.showLoading();
        mModel
                .submitReport(email, type)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            mRootView.dismissEditor();
                        } else {
                            // An empty server message is replaced by a fixed failure text.
                            mRootView.saveField(TextUtils.isEmpty(json.getMsg())?"获取失败":json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       // The RxErrorHandler is told first, then the view gets the exception text
                       // through the same failure callback.
                       super.onError(e);
                        mRootView.saveField(e.toString());
                    }
                });
    }

    //验证邮箱验证码
    public void verifyMailCode(String email, String mailCode, int code) {
        // Sends the email, the typed code and the numeric code to submitReportDetail; the same
        // loading and delay rules apply.
        mRootView.showLoading();
        mModel
                .submitReportDetail(email, mailCode, code)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            mRootView.saveProfile();
                        } else {
                            // The same empty-message fallback as above, with its own fixed text.
                            mRootView.uploadAvatar(TextUtils.isEmpty(json.getMsg())?"验证失败":json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       super.onError(e);
                        // Network or parsing errors reach the view as the exception's string form.
                        mRootView.uploadAvatar(e.toString());
                    }
                });
    }

}
