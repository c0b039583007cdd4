/*
 * Sets up the app's SDKs once per process, as the AppLifecycles hook that GlobalConfiguration
 * registers. onCreate starts hot patching first, then routing, push, analytics with crash capture
 * and sharing, and stops there in LeakCanary's analyzer process. Elsewhere it silences LogUtils,
 * prepares the X5 web environment, disables leak watching and gives AppNavigator a fresh BasicInfo
 * and any locally held token and user, which SignRequestInterceptor reads for each request.
 */
package com.dorrarix.liandu.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BasicInfo;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.util.AppNavigator;
import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.smtt.sdk.QbSdk;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;

public class AppInitializer implements AppLifecycles {
    // 初始化 TinkerPatch 热修复
    private void initTinkerPatch(Application application) {
        TinkerPatchApplicationLike patchApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // Patch rollback and restart wait until the screen turns off, the result callback only
        // logs, and the patch server is polled every 3 hours.
        TinkerPatch.init(patchApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setPatchResultCallback(patchResult -> {
                    Log.i("initTinkerPatch", "onPatchResult callback here");
                })
                .setFetchPatchIntervalByHours(3);
        Log.i("initTinkerPatch", "Current patch version is " + TinkerPatch.with().getPatchVersion());
        // Fetches once now and then keeps polling at the interval set in the chain above, so it
        // has to follow TinkerPatch.init.
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
    }

    @Override
    public void onCreate(Application application) {
        initTinkerPatch(application);
        // Gives the utilcode helpers the application context; LogUtils from that library is used
        // below.
        Utils.init(application);
        // 初始化路由
        ARouter.init(application);

        JPushInterface.init(application);
        JAnalyticsInterface.setDebugMode(true);
        JAnalyticsInterface.init(application);
        JAnalyticsInterface.initCrashHandler(application);
        //极光分享
        JShareInterface.init(application, null);
        JShareInterface.setDebugMode(true);
        //内存泄漏检测
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // LeakCanary 的分析进程中不做后续初始化
            return;
        }

        // Silences LogUtils, so the LogUtils.i lines here and in SignRequestInterceptor print
        // nothing.
        LogUtils.getConfig().setLogSwitch(false);
        QbSdk.initX5Environment(application, null);
        //给内存泄漏检测进行屏蔽
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);
        com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((handler, message) -> {
            switch (message.what) {
                case 0:
                    break;
                case 1:
            }

        });
        LogUtils.i("RegistrationID=>" + JPushInterface.getRegistrationID(application));
        JPushInterface.setLatestNotificationNumber(application, 3);
        // A new BasicInfo replaces the stored one on each start; SignRequestInterceptor sends it
        // as JSON in the basicinfo header.
        AppNavigator.saveBasicInfo(application, new BasicInfo());
        //存本地账号信息
        if (Token.isLocality()) {
            // With the token restored, the first request already carries the Bearer Authorization
            // header; the user is restored only together with a token.
            AppNavigator.saveToken(application, Token.getLocality());
            if (Account.UserBean.isLocality()) AppNavigator.saveUserBean(application, Account.UserBean.getLocality());
        }
    }

    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public void onTerminate(Application application) {
    }

}
