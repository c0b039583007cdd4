/*
 * Backs a project detail screen: it loads the detail, follows or unfollows the project, checks
 * follow state, and shares the project. `loadDetail` must succeed before sharing, because
 * `shareProject` does nothing until `projectDetail` is set. Sharing is two-step. The first call
 * has no image, so it downloads the logo, decodes it to a bitmap, falls back to the launcher icon
 * if needed, and then calls `shareProject` again. The second call finds the cached image and
 * actually shares. `setShareUrl` stores a URL and starts the same flow.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.ProjectDetailModel;
import com.dorrarix.liandu.contract.ProjectDetailView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.ShareHelper;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class ProjectDetailsPresenter extends BasePresenter<ProjectDetailModel, ProjectDetailView> {
    private RxErrorHandler errorHandler;
    /**
     * Used only to load the fallback launcher icon, and cleared in `onDestroy`.
     */
    private Application application;

    /**
     * Cached once loaded, so later shares skip the download.
     */
    private Bitmap shareImage;
    private String shareUrl;
    /**
     * Set only by a successful `loadDetail`, and required by `shareProject`.
     */
    private ProjectDetail projectDetail;

    public ProjectDetailsPresenter(ProjectDetailModel model, ProjectDetailView rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader httpDependency, com.jess.arms.integration.AppManager frameworkDependency) {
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
     * Both the loading indicator and the first-load state are shown before the request.
     * After-terminate hides only the loading indicator.
     */
    public void loadDetail(int projectId) {
        mRootView.showLoading();
        mRootView.firstLoading();
        mModel
                .getProjectDetail(projectId)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> mRootView.hideLoading()
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<ProjectDetail>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<ProjectDetail> detailBaseJson) {
                        // A success stores the detail for sharing before handing it to the view. A
                        // server-reported failure shows its message and the empty state instead.
                        if (detailBaseJson.isSuccess()) {
                            projectDetail = detailBaseJson.getData();
                            mRootView.detailsProject(detailBaseJson.getData());
                        } else {
                            mRootView.showMessage(detailBaseJson.getMsg());
                            mRootView.onEmpty();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        // Transport errors put the view in its error state after the shared
                        // handler has seen them.
                        mRootView.onError();
                    }
                });
    }

    public void addAttention(int projectId) {
        mRootView.showLoading();
        mModel
                .doAttention(projectId)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> mRootView.hideLoading()
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.doAttentionSucceed();
                        } else {
                            // If the server sends no message, the fixed Chinese follow-failure
                            // text is used.
                            mRootView.doAttentionFail(
                                    TextUtils.isEmpty(baseJson.getMsg()) ? "关注失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        mRootView.doAttentionFail(t.toString());
                    }
                });
    }

    public void cancelAttention(int projectId) {
        mRootView.showLoading();
        mModel
                .deleteAttention(projectId)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> mRootView.hideLoading()
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.deleteAttentionSucceed();
                        } else {
                            // An empty server message is replaced by the fixed Chinese
                            // unfollow-failure text.
                            mRootView.deleteAttentionFail(
                                    TextUtils.isEmpty(baseJson.getMsg()) ? "取消关注失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        mRootView.deleteAttentionFail(t.toString());
                    }
                });
    }

    /**
     * The check runs without the delay and without a loading indicator. Every failure, whether
     * server-reported or thrown, is shown as not followed.
     */
    public void checkAttention(int projectId) {
        mModel
                .checkAttention(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Boolean> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.isAttention(baseJson.getData());
                        } else {
                            mRootView.isAttention(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        mRootView.isAttention(false);
                    }
                });
    }

    /**
     * Without a loaded detail nothing happens. Without a cached image this call only starts
     * `loadShareImage`, which calls back here once an image exists. The title joins a fixed
     * Chinese prefix, the Chinese name and the English name. The link embeds the project id.
     */
    public void shareProject() {
        if (projectDetail != null) {
            if (shareImage == null) {
                loadShareImage(projectDetail.getProject().getLogoImage());
            } else {
                ShareHelper.shareToPlatform(
                        "项目测评-" + projectDetail.getProject().getName() + " " + projectDetail.getProject().getEnglishName(),
                        String.format("https://www.sample-news.example/app/project/%s", projectDetail.getProject().getProjectId()),
                        shareImage,
                        null,
                        projectDetail.getPIntro().getContent(),
                        shareUrl,
                        3
                );
            }
        }
    }

    /**
     * The URL is stored before sharing, so it is included in the share from the second step
     * onward.
     */
    public void setShareUrl(String url) {
        shareUrl = url;
        shareProject();
    }

    /**
     * The download runs on the io scheduler, and the response stream is decoded to a bitmap in the
     * map step before results switch to the main thread.
     */
    public void loadShareImage(String imgUrl) {
        mRootView.showLoading();

        mModel
                .downloadAttachment(imgUrl)
                .subscribeOn(Schedulers.io())
                .map(
                        (ResponseBody responseBody) ->
                                ImageUtils.getBitmap(responseBody.byteStream())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> {
                            // fall back to the launcher icon when the logo could not be loaded
                            if (shareImage == null) {
                                // Because `shareImage` is non-null from here on, the following
                                // `shareProject` call shares instead of downloading again.
                                shareImage = ImageUtils.drawable2Bitmap(application.getResources().getDrawable(R.mipmap.ic_launcher));
                            }

                            // Sharing is retried here whether the download succeeded or failed.
                            shareProject();
                            mRootView.hideLoading();
                        }
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Bitmap>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        shareImage = bitmap;
                    }

                    // `super.onError` is not called, so download or decode errors never reach the
                    // handler; the after-terminate fallback covers them.
                    @Override
                    public void onError(@NonNull Throwable t) {
                    }
                });
    }
}
