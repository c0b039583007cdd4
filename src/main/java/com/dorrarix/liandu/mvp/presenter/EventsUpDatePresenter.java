/*
 * Backs an event editing screen: it loads and submits the event whose id comes from the
 * EventsCommon that AppNavigator returns, uploads a jpg or png image, starts WeChat authorization
 * through JShare, and asks for camera permission before a cropped capture. Server requests run on
 * the io scheduler, deliver on the main thread, are bound to the view's lifecycle, and report
 * errors through the shared RxErrorHandler. Image upload takes two steps: uploadImage shows
 * loading and fetches a key, token and domain, then uploadHeadImage sends the file with the Qiniu
 * UploadManager and hides loading when it completes.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.contract.EventsInfoApi;
import com.dorrarix.liandu.contract.EventInfoView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PhotoHelper;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.dorrarix.liandu.mvp.model.entity.QiNiuToken;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.devio.takephoto.app.TakePhoto;
import org.json.JSONObject;

public class EventsUpDatePresenter extends BasePresenter<EventsInfoApi, EventInfoView> {
    /**
     * Passed to every ErrorHandleSubscriber here; cleared in onDestroy along with the application
     * context.
     */
    private RxErrorHandler errorHandler;
    private Application applicationContext;
    /**
     * Built once in the constructor and reused for every uploadHeadImage call.
     */
    private UploadManager uploadManager;

    public EventsUpDatePresenter(EventsInfoApi eventsInfoApi, EventInfoView eventInfoView,
                                 RxErrorHandler mErrorHandler, Application application,
                                 ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(eventsInfoApi, eventInfoView);
        this.errorHandler = mErrorHandler;
        this.applicationContext = application;
        // With a 1 MiB threshold and 512 KiB chunks, a 3 MiB file goes up in six chunks, while a
        // 600 KiB file is sent whole.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //设置分片上传的片大小
                .putThreshhold(1024 * 1024)         //设置分片上传的阈值
                .connectTimeout(10)             //链接超时
                .responseTimeout(60)            //服务器响应超时
                .zone(com.dorrarix.liandu.app.GlobalConfiguration.UPLOAD_ZONE)        //设置上传区域
                .build();
        uploadManager = new UploadManager(config);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.applicationContext = null;
    }

    /**
     * 提交活动表单内容
     */
    public void submitEvents(String title, String letter, String content, String cover){
        // The event id comes from the stored EventsCommon; when there is none the method returns
        // before showing loading or sending anything.
        EventsCommon eventsCommon = AppNavigator.getEventsCommon(applicationContext);
        if(eventsCommon==null) return;
        mRootView.showLoading();
        // doAfterTerminate hides loading after both success and error, so onNext and onError never
        // do it themselves.
        mModel.publishEvent(title, letter, content, cover, eventsCommon.getId())
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<EventsInfo>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<EventsInfo> eventsInfoBaseJson) {
                        // There are three outcomes: success hands the event to the view, isError
                        // shows the special-character message, and any other code reports failure
                        // with a default text when the server message is empty.
                        if(eventsInfoBaseJson.isSuccess()){
                            mRootView.doEventsCommonSucceed(eventsInfoBaseJson.getData());
                        }else if(eventsInfoBaseJson.isError()){
                            mRootView.showMessage("内容或者简介不可包含特殊字符~");
                        }else{
                            mRootView.doEventsCommonFailure(eventsInfoBaseJson.getCode(),
                                    TextUtils.isEmpty(eventsInfoBaseJson.getMsg()) ? "生成海报失败" : eventsInfoBaseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // After the shared handler runs, the view gets code -1 and the throwable's
                        // text, the same callback used for server-side failures.
                        mRootView.doEventsCommonFailure(-1, t.toString());
                    }
                });
    }

    /**
     * 活动图片--上传图片
     */
    public void uploadHeadImage(String filePath, String key, String token, final String domain){
        // The final image address is domain + key, so a domain "d/" and key "k.jpg" yield
        // "d/k.jpg".
        uploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A failed upload is only logged; the view gets no failure callback,
                        // though loading is still hidden below.
                        if(info.isOK()){
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            LogUtils.i("qiniu", "key = " + key + ":上传成功");
                            mRootView.doUpDateHeadimage(domain + key);
                        }else{
                            LogUtils.i("qiniu", "key = " + key + ":上传失败");
                        }
                        mRootView.hideLoading();
                    }
                }, new UploadOptions(null, null,
                        false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent){
                        LogUtils.i("qiniu", key + ": " + percent);
                    }
                }, null)
        );
    }

     /**
     * 授权微信
     */
    public void authorizeWechat(){
        // The result comes back through authListener, not through a return value.
        JShareInterface.authorize(Wechat.Name, authListener);
    }

    // 授权(微信)
    AuthListener authListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            // Only action 1 carrying an AccessTokenInfo is forwarded through
            // AppNavigator.postAction; other completions just close the screen.
            if(action==1 && data instanceof AccessTokenInfo) {
                AppNavigator.postAction(8, data);
            }
            mRootView.killMyself();
        }
        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.dd(TAG, "onError:" + platform + ",action:" + action + ",error:" + error);
            String msg = null;
            // msg stays null for any action other than 1, 7 or 8.
            switch (action){
                case 1: // 授权
                    msg = "授权失败";
                    break;
                case 7: // 删除授权
                    msg = "删除授权失败";
                    break;
                case 8: // 获取个人信息
                    msg = "获取个人信息失败";
                    break;
            }
            ToastUtils.showShort(msg);
            mRootView.killMyself();
        }
        @Override
        public void onCancel(Platform platform, int action) {
            Logger.dd(TAG, "onCancel:" + platform + ",action:" + action);
            mRootView.killMyself();
        }
    };

    /**
     * 活动信息--获取活动信息
     */
    public void loadEventsDetail(){
        // As with submitEvents, nothing happens when no EventsCommon is stored.
        EventsCommon eventsCommon = AppNavigator.getEventsCommon(applicationContext);
        if(eventsCommon==null) return;
        mRootView.showLoading();
        mModel.fetchEventInfo(eventsCommon.getId())
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<EventsInfo>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<EventsInfo> eventsInfoBaseJson) {
                        // Any non-success response is passed on as null, so the view must accept a
                        // null event; hideLoading still runs through doAfterTerminate.
                        if(eventsInfoBaseJson.isSuccess()){
                            mRootView.detailsEvents(eventsInfoBaseJson.getData());
                        }else{
                            mRootView.detailsEvents(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取上传凭证后上传图片(仅支持jpg,png)
     */
    public void uploadImage(final String filePath){
        // The comparison is case-sensitive, so the extension must be exactly "jpg" or "png" as
        // FileUtils returns it; anything else fails at once with no request.
        String fileSuffix = "jpg";
        if("jpg".equals(FileUtils.getFileExtension(filePath))){
            fileSuffix = "jpg";
        }else if("png".equals(FileUtils.getFileExtension(filePath))){
            fileSuffix = "png";
        }else{
            mRootView.doUpDateFail("请上传jpg,png的图片");
            return;
        }
        // This chain has no doAfterTerminate, because loading must stay up through the upload; it
        // is hidden in uploadHeadImage's completion or in the failure branches below.
        mRootView.showLoading();
        // Unlike the other requests, the token request carries no added delay.
        mModel.fetchEventToken(fileSuffix)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<QiNiuToken>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<QiNiuToken> qiNiuTokenBaseJson) {
                        if(qiNiuTokenBaseJson.isSuccess()){
                            // The token response supplies all three upload parameters; the file
                            // path is the one captured from the caller.
                            uploadHeadImage(filePath, qiNiuTokenBaseJson.getData().getKey(), qiNiuTokenBaseJson.getData().getToken(),
                                    qiNiuTokenBaseJson.getData().getDomain());
                        }else{
                            mRootView.doUpDateFail(TextUtils.isEmpty(qiNiuTokenBaseJson.getMsg()) ? "获取Token失败" : qiNiuTokenBaseJson.getMsg());
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.doUpDateFail(t.toString());
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 请求拍照权限,成功后拍照
     */
    public void requestCameraPermission(TakePhoto takePhoto) {
        // Permission is requested through the view's RxPermissions; a grant starts the cropped
        // capture, a plain denial shows a message, and a permanent denial does nothing.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        LogUtils.i("onRequestPermissionSuccess");
                        PhotoHelper.capturePhotoCropped(takePhoto);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> deniedPermissions) {
                        LogUtils.i("onRequestPermissionFailure");
                        mRootView.showMessage("拍照权限");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedForever) {}
                }, mRootView.getRxPermissions(),
                errorHandler);
    }
}
