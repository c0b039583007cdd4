/*
 * Downloads a file through the app's ApiService and stores it under a directory and extension
 * chosen from the response content type, then acts on the saved file by its extension.
 * startDownload packs the URL, progress flag and optional file name into intent extras, and
 * onStartCommand unpacks them. With progress enabled, a ProgressManager listener drives a
 * notification progress bar. Network and disk work run on the io scheduler, and the saved path
 * reaches the main thread, where APKs are installed and images announced. Start, end, success and
 * failure are all signalled through AppNavigator action codes.
 */
package com.dorrarix.liandu.app.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.StoragePaths;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.dorrarix.liandu.util.AppNavigator;
import com.jess.arms.base.BaseService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

public class DownLoadService extends BaseService {
    /**
     * Intent extra keys written by startDownload and read back in onStartCommand.
     */
    public static String EXTRA_URL = "extra_url";
    public static String EXTRA_PROGRESS = "extra_progress";
    public static String EXTRA_FILE_NAME = "extra_file_name";
    /**
     * Most recent progress report accepted by the listener.
     */
    private ProgressInfo progressInfo;
    /**
     * Start time of the latest download; truncated to int, it is also used as the notification id.
     */
    private long downloadStartTime = 0;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without extras starts nothing; the base class's return value still
        // decides restart behaviour.
        if (intent != null && intent.getExtras() != null) {
            String url = intent.getExtras().getString(EXTRA_URL, null);
            boolean withProgress = intent.getExtras().getBoolean(EXTRA_PROGRESS, false);
            String fileName = intent.getExtras().getString(EXTRA_FILE_NAME, null);
            this.downloadStartTime = System.currentTimeMillis();
            download(url, withProgress, fileName);
            initNotification();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void init() {

    }

    private ProgressListener createProgressListener() {
        return new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progress) {
                // The first report seeds progressInfo. A later report with a lower id is dropped,
                // a higher id replaces the stored report, and an equal id keeps the stored object,
                // whose percent is then shown.
                if (progressInfo == null) {
                    progressInfo = progress;
                }
                if (progress.getId() < progressInfo.getId())
                    return;
                if (progress.getId() > progressInfo.getId()) {
                    progressInfo = progress;
                }
                int percent = progressInfo.getPercent();

                // The bar has a maximum of 100 and is set to the percent, so 37 shows 37 of 100;
                // it is posted under the download's notification id.
                notificationBuilder.setProgress(100, percent, false);
                notificationManager.notify((int) downloadStartTime, notificationBuilder.build());

                LogUtils.i("--Download-- " + percent + " %  " +
                    progressInfo.getSpeed() + " byte/s  " +
                    progressInfo.toString());

                AppNavigator.postAction(4, progress);

                if (progressInfo.isFinish()) {
                    LogUtils.i("--Download-- finish");
                }
            }

            @Override
            public void onError(long id, Exception e) {
                // Listener errors are reported as action 6 with a null payload, the same signal
                // the Rx onError sends.
                AppNavigator.postAction(6, (Object) null);
            }
        };
    }

    public void initNotification() {
        // 获取通知管理器
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // 创建Builder
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder
            .setContentTitle("Picture Download")
            .setContentText("Download in progress")
            .setSmallIcon(R.mipmap.ic_launcher);
    }

    /**
     * fileName may be null or empty, in which case the saved file is named after the current time
     * in milliseconds.
     */
    public static void startDownload(Context context, String url, boolean withProgress, String fileName) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PROGRESS, withProgress);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        context.startService(intent);
    }

    public static void startDownload(Context context, String url) {
        startDownload(context, url, false, null);
    }

    public void download(String url, boolean withProgress, String fileName) {
        if (withProgress) {
            ProgressManager.getInstance().addResponseListener(url, createProgressListener());
        }

        // Action 14 is posted before the request starts, and action 13 after the stream
        // terminates, whether by success or by error.
        AppNavigator.postAction(14, (Object) null);

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
            .obtainRetrofitService(ApiService.class)
            .downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doAfterTerminate(() -> {
                AppNavigator.postAction(13, (Object) null);
            })
            .map(body -> {
                if(body!=null) {

                    String destinationPath = "";
                    String extension = "";
                    // The content type picks the location and extension: APK and zip go to the
                    // download directory as .apk and .apatch, PNG and JPEG go to the picture
                    // directory as .png and .jpg, and any other type leaves both empty.
                    String type = body.contentType().toString();

                    if("application/vnd.android.package-archive".equals(type))
                    {
                        destinationPath = StoragePaths.downloadDir;
                        extension = ".apk";
                    }

                    else if ("image/png".equals(type)) {
                        destinationPath =  StoragePaths.pictureDir;
                        extension = ".png";
                    } else if ("image/jpeg".equals(type)) {
                        destinationPath = StoragePaths.pictureDir;
                        extension = ".jpg";
                    }
                    else if ("application/zip".equals(type)) {
                        destinationPath =   StoragePaths.downloadDir;
                        extension = ".apatch";
                    }

                    // For example, fileName "update" on an APK gives downloadDir + "update.apk",
                    // while no name gives downloadDir followed by the current millisecond count
                    // and ".apk".
                    if (FileUtils.createOrExistsDir(destinationPath)) {
                        String filePath = "";

                        if (!TextUtils.isEmpty(fileName)) {
                            filePath = destinationPath + fileName + extension;
                        }
                        else
                        {
                            filePath = destinationPath + System.currentTimeMillis() + extension;
                        }

                        // Returns the path only when the whole stream was written; a directory or
                        // write failure falls through to action 6 carrying the directory.
                        if (FileIOUtils.writeFileFromIS(filePath, body.byteStream())) {
                            return filePath;
                        }
                    }

                    LogUtils.i("文件创建失败"+destinationPath);
                    AppNavigator.postAction(6, (Object) destinationPath);

                }
                else
                {
                    LogUtils.i("文件不存在啊，兄弟");
                }


                // RxJava 2's map turns a null result into an error, so onError below then posts
                // action 6 with null as well.
                return null;
            }).
            observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String destinationPath) {
                    // Dispatches on the saved file's extension. An APK goes to the installer
                    // through the app's fileProvider authority and is announced with action 5, a
                    // patch is only logged, and PNG or JPEG paths are announced with action 10.
                    if(!TextUtils.isEmpty(destinationPath)) {
                        // apk
                        if("apk".equals(FileUtils.getFileExtension(destinationPath)))
                        {
                            AppUtils.installApp(destinationPath, AppUtils.getAppPackageName()+".fileProvider");

                            AppNavigator.postAction(5, (Object) destinationPath);
                        }
                        // 补丁包

                        else if("apatch".equals(FileUtils.getFileExtension(destinationPath)))
                        {

                            LogUtils.i("更新补丁");
                        }

                        // 图片

                        else if("png".equals(FileUtils.getFileExtension(destinationPath))){
                            AppNavigator.postAction(10, (Object) destinationPath);
                        }

                        else if("jpg".equals(FileUtils.getFileExtension(destinationPath))){
                            AppNavigator.postAction(10, (Object) destinationPath);
                        }
                    }
                    else
                    {
                        LogUtils.i("下载失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    AppNavigator.postAction(6, (Object) null);
                }

                @Override
                public void onComplete() {
                }
            });
    }


}
