/*
 * Handles settings actions: checking for an app update, toggling the WeChat authorization through
 * JShare, and logging the user out. authListener receives JShare results. A completed
 * authorization posts its AccessTokenInfo as action 8 through AppNavigator, a completed removal
 * runs logout, and failures show a toast chosen by action. toggleWechatAuthorize either asks
 * JShare to remove the authorization, which leads to logout through the listener, or logs out at
 * once when nothing is authorized. logout clears stored and in-memory user data, posts an exit
 * event and closes the view.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.contract.VersionApi;
import com.dorrarix.liandu.contract.VersionView;
import com.dorrarix.liandu.util.JPushHelper;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.mvp.model.entity.Version;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SettingPresenter extends BasePresenter<VersionApi, VersionView> {

    private RxErrorHandler errorHandler;
    private Application application;
    // 定义授权回调类，action：1 授权，7 删除授权，8 获取个人信息
    AuthListener authListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            // Only authorization (1) with an AccessTokenInfo payload and removal (7) lead to any
            // action; other completed actions are ignored.
            switch (action) {
                case 1:
                    if (data instanceof AccessTokenInfo) {
                        AppNavigator.postAction(8, data);
                    }
                    break;
                case 7:
                    logout();// 删除微信用户信息，同时退出应用帐号。
                    break;
            }
        }

        @Override
        public void onError(Platform platform, int action, int errCode, Throwable error) {
            Logger.dd(TAG, "onError:" + platform + ",action:" + action + ",error:" + error);
            String txt = null;
            switch (action) {
                case 1:
                    txt = "授权失败";
                    break;
                case 8:
                    txt = "获取个人信息失败";
                    break;
                case 7:
                    txt = "删除授权失败";
                    break;
            }
            ToastUtils.showShort(txt);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Logger.dd(TAG, "onCancel:" + platform + ",action:" + action);
        }
    };

    public SettingPresenter(VersionApi model, VersionView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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

    public void toggleWechatAuthorize() {
        // When authorized, logout happens later, in authListener's case 7 after removal succeeds.
        // If removal fails, only a toast is shown and the user stays logged in.
        if (JShareInterface.isAuthorize(Wechat.Name)) {
            JShareInterface.removeAuthorize(Wechat.Name, authListener);// 删除微信用户信息，同时退出应用帐号。
        } else {
            logout();
        }
    }

    public void checkUpdate() {
        // The storage permission request does not hold back the version fetch below, and its
        // callbacks only log the outcome.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                LogUtils.i("onRequestPermissionSuccess");
            }

            @Override
            public void onRequestPermissionFailure(List<String> denied) {
                LogUtils.i("onRequestPermissionFailure");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                LogUtils.i("onRequestPermissionFailureWithAskNeverAgain");
            }
        }, mRootView.getRxPermissions(), errorHandler);
        mModel.fetchVersion("official")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Version>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Version> json) {
                        if (json.isSuccess()) {
                            // Only a successful reply is checked. A vcode above the installed
                            // version code hands the version to the view; otherwise the user is
                            // told the app is current.
                            if (json.getData().getVcode() > AppUtils.getAppVersionCode()) {
                                // Example: a server vcode of 12 against an installed version code
                                // of 11 passes the version to the view; an equal or lower vcode
                                // shows the up-to-date message.
                                mRootView.doVersion(json.getData());
                            } else {
                                mRootView.showMessage("当前为最新版本");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 退出登录，清除本地数据后关闭界面。
    public void logout() {
        // Stored token and user data are removed through AppNavigator before the local copies are
        // cleared and the exit event (action 7) is posted.
        AppNavigator.removeToken(application);
        AppNavigator.clearUserBean(application);
        Account.UserBean.clearLocality();// 清除本地个人信息。
        Token.clearLocality();// 清除本地token信息。
        AppNavigator.postAction(7, null);// 发送退出事件。
        // This and removeToken need the application, which onDestroy sets to null, so logout must
        // run before the presenter is destroyed.
        JPushHelper.deleteAlias(application);
        ToastUtils.showShort("账号退出成功");
        // The view is closed last, after all cleanup and the toast.
        mRootView.killMyself();
    }
}
