/*
 * Signs a user in. login hashes the password and sends it with the login name; on success it
 * stores the token and user both locally and through AppNavigator, and may set the push alias. A
 * loading indicator is shown before the request and hidden after it ends either way. Failed
 * replies and thrown errors both reach the view through doLoginFail, carrying the server message,
 * a fixed fallback text or the throwable's text.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.dorrarix.liandu.contract.LoginModel2;
import com.dorrarix.liandu.contract.LoginView2;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.JPushHelper;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Token;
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

public class LoginPresenter extends BasePresenter<LoginModel2, LoginView2> {
    /**
     * Given to the login subscriber; cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;

    /**
     * Used for AppNavigator storage and the push alias calls; cleared in onDestroy.
     */
    private Application application;

    public LoginPresenter(LoginModel2 model, LoginView2 rootView,
                          RxErrorHandler errorHandler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {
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

    public void login(String loginName, String password) {
        mRootView.showLoading();
        // The password is sent as the lower-case MD5 of the salted password
        mModel.login(loginName, EncryptUtils.encryptMD5ToString("PASSWORD_SALT" + password).toLowerCase())
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Account>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Account> t) {
                        if (t.isSuccess()) {
                            // The view is told of success before the token and user are saved
                            // below.
                            mRootView.doLoginSucceed();
                            Token token = new Token(t.getData().getToken());
                            token.saveLocality();
                            t.getData().getUser().saveLocality();
                            // A user id already in the local history is not added again, so
                            // repeated logins do not duplicate it.
                            if (!Account.UserBean.isHistoryLocality(t.getData().getUser().getId())) {
                                t.getData().getUser().saveHistoryLocality();
                            }


                            // Token and user are stored a second time through AppNavigator with
                            // the application context, in addition to the saveLocality calls
                            // above.
                            AppNavigator.saveToken(application, token);
                            AppNavigator.saveUserBean(application, t.getData().getUser());

                            // The alias is set to the user id only when JPushHelper.isAliasSet
                            // returns true, and getAlias is called right after setAlias.
                            if (JPushHelper.isAliasSet(application)) {
                                JPushHelper.setAlias(application, "" + t.getData().getUser().getId());
                                JPushHelper.getAlias(application);
                            }
                        } else {
                            // A null or empty server message is replaced by a fixed fallback text.
                            mRootView.doLoginFail(TextUtils.isEmpty(t.getMsg())
                                    ? "登录失败" : t.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The shared error handler runs first, then the view receives the
                        // throwable's toString.
                        super.onError(t);
                        mRootView.doLoginFail(t.toString());
                    }
                });
    }
}
