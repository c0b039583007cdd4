/*
 * Runs the app's main screen. It exchanges a third-party login result for an app account, logs
 * out, checks for a newer app version or patch, and keeps the signed-in author's fan count
 * current. Each network call goes through the model on the IO scheduler, delivers on the main
 * thread and is bound to the view's lifecycle. A successful login writes the token and user both
 * to local storage and to AppNavigator, where refreshFansCount later reads them. A main-thread
 * Handler repeats refreshTask from construction until onDestroy removes it.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import cn.jiguang.share.android.model.AccessTokenInfo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.app.StoragePaths;
import com.dorrarix.liandu.app.service.DownLoadService;
import com.dorrarix.liandu.contract.AccountModel2;
import com.dorrarix.liandu.contract.VersionView2;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.JPushHelper;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.mvp.model.entity.UserNum;
import com.dorrarix.liandu.mvp.model.entity.Version;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MainPresenter extends BasePresenter<AccountModel2, VersionView2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private Gson gson;

    /**
     * Period of the fan-count refresh: 1 × 60 × 1000 = 60000 ms, one minute.
     */
    private long refreshIntervalMillis = 1 * 60 * 1000;

    public MainPresenter(AccountModel2 accountModel, VersionView2 versionView,
                         RxErrorHandler errorHandler,
                         Application application,
                         ImageLoader imageLoader,
                         com.jess.arms.integration.AppManager appManager)
    {
        super(accountModel, versionView);
        this.errorHandler = errorHandler;
        this.application = application;
        // Gson comes from the app component rather than the constructor arguments; the image
        // loader and app manager are accepted but not kept.
        gson = ArmsUtils.obtainAppComponentFromContext(this.application).gson();
        // Java runs field initializers before the constructor body, so handler and refreshTask
        // already exist here even though they are declared further down. Posting starts the first
        // fan-count refresh on a later turn of this thread's message loop.
        handler.post(refreshTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        application = null;
        // Removing the pending refreshTask ends the one-minute cycle, so refreshFansCount is no
        // longer called after the view is destroyed.
        handler.removeCallbacks(refreshTask);
    }

    /**
     * Turns the login result into an app session. The raw origin data is parsed as a JSON object
     * of string values only to read its "unionid". That value is sent to loginWithCode together
     * with the token and the openid.
     */
    public void wxLogin(AccessTokenInfo result) {
        Type token = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> map = gson.fromJson(result.getOriginData(), token);
        mModel.loginWithCode(result.getToken(), result.getOpenid(), map.get("unionid"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Account>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Account> json) {
                        // On success the view is told first. The token and user are then saved
                        // locally and into AppNavigator, so later calls such as refreshFansCount
                        // can find them. A user id not yet in the local history is added to it.
                        if (json.isSuccess()) {
                            mRootView.doWXLoginSucceed();
                            Token token = new Token(json.getData().getToken());
                            token.saveLocality();
                            json.getData().getUser().saveLocality();
                            if (!Account.UserBean.isHistoryLocality(json.getData().getUser().getId())) {
                                json.getData().getUser().saveHistoryLocality();
                            }
                            AppNavigator.saveToken(application, token);
                            AppNavigator.saveUserBean(application, json.getData().getUser());
                            // Posts action code 9 once the session has been stored.
                            AppNavigator.postAction(9);
                            // The push alias is set to the user id and then read back, but only
                            // when JPushHelper.isAliasSet returns true.
                            if (JPushHelper.isAliasSet(application)) {
                                JPushHelper.setAlias(application, json.getData().getUser().getId() + "");
                                JPushHelper.getAlias(application);
                            }
                        } else {
                            // An empty server message falls back to a fixed login-failed text.
                            mRootView.doWXLoginFail(TextUtils.isEmpty(json.getMsg()) ? "登录失败" : json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        // After the shared error handler has run, the view gets the throwable's
                        // string as the failure reason.
                        mRootView.doWXLoginFail(throwable.toString());
                    }
                });
    }

    /**
     * Asks the server to end the session and only logs the outcome; no local data is cleared and
     * the view is not told.
     */
    public void logout() {
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            LogUtils.i("注销成功");
                        } else {
                            LogUtils.i("注销失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        LogUtils.i("注销失败");
                    }
                });
    }

    /**
     * 刷新粉丝数量
     */
    public void refreshFansCount() {
        // Runs only when a token, a user and that user's author data are all stored; otherwise
        // this round of the periodic task does nothing.
        Account.UserBean user = AppNavigator.getUserBean(application);
        if (AppNavigator.getToken(application) != null
                && user != null
                && user.getAuthor() != null) {
            mModel.getUserNum()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<UserNum>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<UserNum> json) {
                            if (json.isSuccess()) {
                                if (json.getData() != null && user.getAuthor() != null) {
                                    int last = user.getAuthor().getFansNum();
                                    // The new count replaces the author's count on the stored user
                                    // object. When it drops, e.g. from 10 to 8, the user is
                                    // written to history storage; a rise or an equal count
                                    // triggers no save. Action code 17 is posted whenever data
                                    // arrived.
                                    user.getAuthor().setFansNum(json.getData().getFansNum());
                                    if (json.getData().getFansNum() < last) {
                                        user.saveHistoryLocality();
                                    }
                                    AppNavigator.postAction(17);
                                }
                            }
                        }

                        // Overriding onError without calling super keeps failures of this
                        // background refresh away from the shared error handler, so they pass
                        // silently.
                        @Override
                        public void onError(@NonNull Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Bound to the thread that constructs the presenter; refreshTask runs on that thread.
     */
    private Handler handler = new Handler();

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Clearing any pending copy before re-posting keeps at most one run scheduled.
            handler.removeCallbacks(refreshTask);
            refreshFansCount();
            handler.postDelayed(refreshTask, refreshIntervalMillis);
        }
    };

    public void checkVersion() {
        // Requests external storage permission, but the version request below starts at once and
        // does not wait for the result; each permission callback only logs.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                LogUtils.i("onRequestPermissionSuccess");
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                LogUtils.i("onRequestPermissionFailure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                LogUtils.i("onRequestPermissionFailureWithAskNeverAgain");
            }
        }, mRootView.getRxPermissions(), errorHandler);
        mModel.getVersion("official")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Version>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Version> json) {
                        if (json.isSuccess()) {
                            // The patch name joins the version code and the patch code. For
                            // example, vcode 12 and pcode 3 give "12_3", stored as downloadDir +
                            // "12_3.apatch".
                            String patchName = json.getData().getVcode() + "_" + json.getData().getPcode();
                            String patchFile = StoragePaths.downloadDir + patchName + ".apatch";
                            // Only a server version code above the installed one is passed to the
                            // view.
                            if (json.getData().getVcode() > AppUtils.getAppVersionCode()) {// 检测到新版本
                                mRootView.doVersion(json.getData());
                            }
                            // A patch is downloaded when a patch URL is given and its file is not
                            // yet on disk, independently of the version comparison above.
                            if (!TextUtils.isEmpty(json.getData().getPatchUrl()) && !FileUtils.isFileExists(patchFile)) {
                                DownLoadService.startDownload(application, json.getData().getPatchUrl(), false, patchName);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Only the shared error handler reacts; the view is not told of the
                        // failure.
                        super.onError(throwable);
                    }
                });
    }
}
