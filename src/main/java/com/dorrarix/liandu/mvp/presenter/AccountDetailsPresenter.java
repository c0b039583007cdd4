/*
 * Handles the avatar change for the signed-in account: it requests camera permission and starts a
 * cropped capture, then uploads a chosen image in three chained steps. uploadImage checks the
 * extension and fetches an upload token. uploadToQiniu sends the file to Qiniu storage with that
 * token. updateHeadImage reports the stored key to the app's server and writes domain plus key
 * into the locally saved user. The loading indicator is shown once in uploadImage and hidden by
 * whichever step ends the chain.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.app.StoragePaths;
import com.dorrarix.liandu.contract.AvatarApi;
import com.dorrarix.liandu.contract.AvatarView;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.QiNiuToken;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PhotoHelper;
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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.devio.takephoto.app.TakePhoto;
import org.json.JSONObject;

public class AccountDetailsPresenter extends BasePresenter<AvatarApi, AvatarView> {
    private RxErrorHandler errorHandler;
    private Application application;
    /**
     * Built once in the constructor and reused for every upload this presenter makes.
     */
    private UploadManager uploadManager;

    public AccountDetailsPresenter(AvatarApi model, AvatarView rootView, RxErrorHandler errorHandler, Application application,
                             ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;

        // With 512 KiB chunks and a 1 MiB threshold, a 3 MiB file is sent in chunks, 3 × 1048576 /
        // 524288 = 6 of them, while a file under 1 MiB goes up in one request.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   //启用分片上传阀值
                .connectTimeout(10)           //连接超时
                .responseTimeout(60)          //servers端超时
                .zone(com.dorrarix.liandu.app.GlobalConfiguration.UPLOAD_ZONE)
                .build();
        uploadManager = new UploadManager(config);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    /**
     * 打开照相机拍照
     */
    public void requestCameraPermission(TakePhoto takePhoto) {
        // Capture starts only after the camera permission is granted through the view's
        // RxPermissions; a denial only shows a message.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                LogUtils.i("onRequestPermissionSuccess");
                PhotoHelper.capturePhotoCropped(takePhoto);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                LogUtils.i("onRequestPermissionFailure");
                mRootView.showMessage("拍照权限");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, mRootView.getRxPermissions(), errorHandler);
    }

    /**
     * fetch qiniu token
     */
    public void uploadImage(final String filePath) {
        // The extension is compared exactly, so only lowercase jpg and png pass; photo.JPG or
        // photo.jpeg is rejected before any request and before the loading indicator appears.
        String extension = FileUtils.getFileExtension(filePath);
        String type = "";
        if ("jpg".equals(extension)) {
            type = "jpg";
        } else if ("png".equals(FileUtils.getFileExtension(filePath))) {
            type = "png";
        } else {
            mRootView.doUpDateFail("请上传jpg,png的图片");
            return;
        }
        // Shown here and hidden only by later steps, so every exit from the chain below must call
        // hideLoading.
        mRootView.showLoading();
        mModel.fetchQiNiuToken(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<QiNiuToken>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<QiNiuToken> json) {
                        // On success the indicator stays up and the chain goes on to the upload
                        // with the key, token and domain from this same response.
                        if (json.isSuccess())
                            uploadToQiniu(filePath, json.getData().getKey(), json.getData().getToken(), json.getData().getDomain());
                        else {
                            // A failed token response ends the chain here; an empty server message
                            // is replaced by a fixed fallback text.
                            mRootView.doUpDateFail(TextUtils.isEmpty(json.getMsg()) ? "获取Token失败" : json.getMsg());
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // super.onError has already passed the error to the shared RxErrorHandler;
                        // the view then gets the raw exception text.
                        mRootView.doUpDateFail(e.toString());
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * upload to qiniu cloud
     */
    public void uploadToQiniu(String filePath, String key, String token, final String domain) {
        uploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            LogUtils.i("qiniu", "key = " + key + ":上传成功");
                            // Continues the chain with the key reported by the completion
                            // callback.
                            updateHeadImage(domain, key);
                        } else {
                            LogUtils.i("qiniu", "key = " + key + ":上传失败");
                            // Ends the chain by hiding the indicator; only a log line records the
                            // failure.
                            mRootView.hideLoading();
                        }
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                LogUtils.i("qiniu", key + ": " + percent);
                            }
                        }, null));
    }

    /**
     * update head image in my service
     */
    public void updateHeadImage(final String domain, final String key) {
        // Registers the uploaded key with the app's server; the indicator is hidden after this
        // request terminates, whether it succeeds or fails.
        mModel.doUpDateHeadimage(key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            Account.UserBean userBean = AppNavigator.getUserBean(application);
                            // The stored avatar URL is plain concatenation, so domain X/ with key
                            // a.png gives X/a.png, and domain must already end with any separator
                            // it needs.
                            userBean.setHeadImage(domain + key);
                            userBean.saveLocality();
                            // Empties StoragePaths.cacheDir as a whole, not just the uploaded
                            // file, once the new avatar is saved.
                            FileUtils.deleteFilesInDir(StoragePaths.cacheDir);
                            mRootView.doUpDateSucceed();

                        } else {
                            mRootView.doUpDateFail(TextUtils.isEmpty(json.getMsg()) ? "保存失败" : json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        mRootView.doUpDateFail(e.toString());
                    }
                });
    }
}
