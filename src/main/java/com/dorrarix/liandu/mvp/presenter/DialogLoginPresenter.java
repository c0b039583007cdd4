/*
 * Runs WeChat authorization through JShare and closes the view whatever the outcome. When an
 * authorization completes and returns token info, the data is passed to AppNavigator.postAction
 * with code 8 before closing. On error, a toast names the action that failed.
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

import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.contract.ContentModel;
import com.dorrarix.liandu.contract.ProjectView;
import com.dorrarix.liandu.util.AppNavigator;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DialogLoginPresenter extends BasePresenter<ContentModel, ProjectView> {

    @Inject
    public DialogLoginPresenter(ContentModel model, ProjectView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void authorizeWechat() {
        // Results arrive later on authListener, not as a return value.
        JShareInterface.authorize(Wechat.Name, authListener);
    }

    // action codes: 1 authorize, 7 delete authorization, 8 get user info
    AuthListener authListener = new AuthListener() {
        @Override
        public void onCancel(Platform platform, int action) {
            Logger.dd(TAG, "onCancel:" + platform + ",action:" + action);
            mRootView.killMyself();
        }

        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            if (action == 1 && data instanceof AccessTokenInfo) {//授权信息
                AppNavigator.postAction(8, data);
            }

            // The view is closed for every action, including completions that carry no token info.
            mRootView.killMyself();
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.dd(TAG, "onError:" + platform + ",action:" + action + ",error:" + error);
            String str = null;
            // Only actions 1, 7 and 8 get a message; any other code leaves str null.
            switch (action) {
                case 1:
                    str = "授权失败";
                    break;
                case 8:
                    str = "获取个人信息失败";
                    break;
                case 7:
                    str = "删除授权失败";
                    break;
            }
            ToastUtils.showShort(str);

            mRootView.killMyself();
        }
    };
}
