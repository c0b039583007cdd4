/*
 * Sends the user's feedback text and contact details through the model's resetPassword call and
 * reports the result to the view. The request is delayed by PreferenceKeys.requestDelaySeconds,
 * runs on an IO thread, is delivered on the main thread and is bound to the view's lifecycle. A
 * loading indicator is shown when the request starts and hidden once it completes or fails.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.FeedbackModel;
import com.dorrarix.liandu.contract.FallbackView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ProjectFeedbackPresenter extends BasePresenter<FeedbackModel, FallbackView> {
    private RxErrorHandler errorHandler;

    public ProjectFeedbackPresenter(FeedbackModel model, FallbackView view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void submitFeedback(String feedback, String contact) {
        mRootView.showLoading();
        // Loading was shown just above, and hideLoading in doAfterTerminate closes it after either
        // onNext with completion or onError.
        mModel.resetPassword(feedback, contact)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.doFallbackSucceed();
                        } else {
                            // TextUtils.isEmpty is true for both null and "", so a failed reply
                            // with no server message shows the fixed text "提交失败" instead.
                            mRootView.doFallbackFail(TextUtils.isEmpty(baseJson.getMsg()) ? "提交失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The base subscriber lets RxErrorHandler process the error first; the
                        // view then gets the throwable's toString() as its failure text.
                        super.onError(t);
                        mRootView.doFallbackFail(t.toString());
                    }
                });
    }
}
