/*
 * Submits a new nickname and, once the server accepts it, writes the nickname into the locally
 * saved user before telling the view. Loading is shown before the request and hidden after it ends
 * either way.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.NicknameView;
import com.dorrarix.liandu.contract.PasswordApi;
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

public class AccountEditNicknamePresenter extends BasePresenter<PasswordApi, NicknameView> {
    /**
     * Kept for the subscriber and the local save, and nulled in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;

    public AccountEditNicknamePresenter(PasswordApi model, NicknameView rootView, RxErrorHandler errorHandler, Application application,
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

    /**
     * update nickname
     */
    public void updateNickname(String nickname) {
        mRootView.showLoading();
        // The nickname is sent through the model's updatePassword call. A response is held back
        // PreferenceKeys.requestDelaySeconds seconds before delivery, but RxJava's delay passes errors through
        // without waiting.
        mModel.updatePassword(nickname)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    // Runs on the main thread because of observeOn, so the view can be updated
                    // directly.
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            // The local copy changes only after the server reports success, so a
                            // rejected name never reaches the saved user.
                            Account.UserBean userBean = AppNavigator.getUserBean(application);
                            userBean.setNickname(nickname);
                            userBean.saveLocality();
                            // The view is notified only after the new name has been saved locally.
                            mRootView.doUpDateNicknameSucceed();
                        }
                        else {
                            // An empty server message falls back to a fixed failure text.
                            mRootView.doUpDateNicknameFail(TextUtils.isEmpty(json.getMsg()) ? "提交失败" : json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // The shared handler has already seen the error; the view gets the
                        // exception's toString rather than a localized message.
                        mRootView.doUpDateNicknameFail(e.toString());
                    }
                });
    }

}
