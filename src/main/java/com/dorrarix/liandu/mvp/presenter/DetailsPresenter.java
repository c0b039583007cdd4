/*
 * Backs a media detail screen that shares the media, follows and unfollows, collects and
 * uncollects, checks collect state, posts comments and loads a user's details. Everything but
 * sharing is one model request whose outcome goes to a matching DetailsView callback. Sharing is a
 * chain through shared state: shareMedia needs both media and coverBitmap, and when one is missing
 * it starts loadMediaDetails or loadCoverImage, whose completion calls shareMedia again until both
 * are present. setMediaId must be called before the first share, because with no media cached the
 * chain starts from mediaId. Once cached, media and coverBitmap are reused for later shares until
 * onDestroy clears the bitmap.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.MediaModel;
import com.dorrarix.liandu.contract.DetailsView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.ShareHelper;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.CollectResult;
import com.dorrarix.liandu.mvp.model.entity.MediaDetails;
import com.dorrarix.liandu.mvp.model.entity.SubscriptionResult;
import com.dorrarix.liandu.mvp.model.entity.UserDetailsByNew;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DetailsPresenter extends BasePresenter<MediaModel, DetailsView> {
    private RxErrorHandler errorHandler;
    /**
     * Used only to load the launcher icon as the fallback share image.
     */
    private Application application;

    /**
     * Id used to fetch the details when shareMedia finds no media cached.
     */
    private int mediaId;
    /**
     * Optional image path passed through to the share call; set by shareWithImage and kept for
     * later shares.
     */
    private String shareImagePath;
    /**
     * Details fetched by loadMediaDetails; once this is set, later shares skip the fetch.
     */
    private MediaDetails.MediaBean media;
    /**
     * Share thumbnail: either the downloaded cover or the launcher icon fallback.
     */
    private Bitmap coverBitmap;

    @Inject
    public DetailsPresenter(MediaModel model, DetailsView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        application = null;
        coverBitmap = null;
    }

    public void shareWithImage(String imagePath) {
        // The path is stored before sharing so that shareMedia passes it on, including when it
        // runs again after a fetch.
        shareImagePath = imagePath;
        shareMedia();
    }

    public void deleteSubscribe(int id) {
        // Reports through the deleteSubscribe callbacks; a rejected reply with an empty message
        // gets a fixed fallback, and a transport error gets its toString.
        mRootView.showLoading();
        mModel.deleteCollect(id)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.deleteSubscribeSucceed();
                        } else {
                            mRootView.deleteSubscribeFail(TextUtils.isEmpty(baseJson.getMsg()) ? "取消订阅失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.deleteSubscribeFail(t.toString());
                    }
                });
    }

    /**
     * 加载用户信息
     *
     * @param userId
     */
    public void loadUserDetails(int userId) {
        // No loading state is shown here. Errors go only to the shared handler and a null result
        // is dropped, so the view hears only of success.
        mModel.getUserDetails(userId)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserDetailsByNew>(errorHandler) {

                    @Override
                    public void onNext(@NonNull UserDetailsByNew userDetails) {
                        if (userDetails != null) {
                            mRootView.onUserDetails(userDetails);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void shareMedia() {
        // Three cases: with both media and bitmap cached, it shares now; with media but no bitmap,
        // it downloads the cover, which calls back here; with no media, it loads the details by
        // mediaId, which also calls back here. A failed details load ends the chain without
        // sharing.
        if (media != null) {
            if (coverBitmap != null) {
                // The link is built from the media id, and the title and summary come from the
                // cached media.
                String url = String.format("https://www.news-site.example/app/news/%s", media.getId());
                ShareHelper.shareToPlatform(media.getTitle(), url, coverBitmap, null, media.getArticleSummary(), shareImagePath, 3);
            } else {
                loadCoverImage(media.getImageUrl());
            }
        } else {
            loadMediaDetails(mediaId);
        }
    }

    public void subscribe2(int media) {
        // The view receives the isSubscribe flag from the reply data rather than an assumed value,
        // so it shows whatever state the server returns.
        mRootView.showLoading();
        mModel.getSubscription(media)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<SubscriptionResult>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<SubscriptionResult> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.doSubscribeSucceed(baseJson.getData().isSubscribe());
                        } else {
                            mRootView.doSubscribeFail(TextUtils.isEmpty(baseJson.getMsg()) ? "订阅失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.doSubscribeFail(t.toString());
                    }
                });
    }

    public void checkCollect(int id) {
        // No delay and no loading state. A rejected reply and a transport error both report not
        // collected.
        mModel.doCollect(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CollectResult>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson<CollectResult> json) {
                        if (json.isSuccess()) {
                            mRootView.isCollect(json.getData().isCollect());
                        } else {
                            mRootView.isCollect(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.isCollect(false);
                    }
                });
    }

    public void loadMediaDetails(int id) {
        // The media is cached only when the reply holds one, and then the share resumes. A null
        // media or an error ends the share chain, with the error reaching only the shared handler.
        mRootView.showLoading();
        mModel.getMediaDetails(id)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MediaDetails>(errorHandler) {
                    @Override
                    public void onNext(@NonNull MediaDetails mediaDetails) {
                        if (mediaDetails != null && mediaDetails.getMedia() != null) {
                            media = mediaDetails.getMedia();
                            shareMedia();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 点击收藏
     *
     * @param id
     */
    public void addCollect(int id) {
        // Reports through the collect callbacks, with a fixed fallback for an empty server message
        // and the throwable's toString on error.
        mRootView.showLoading();
        mModel.doSubscribe(id)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.doCollectSucceed();
                        } else {
                            mRootView.doCollectFail(TextUtils.isEmpty(baseJson.getMsg()) ? "添加收藏失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.doCollectFail(t.toString());
                    }
                });
    }

    public void deleteCollect(int id) {
        // Same reporting pattern as addCollect, through the delete-collect callbacks.
        mRootView.showLoading();
        mModel.deleteSubscribe(id)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.deleteCollectSucceed();
                        } else {
                            mRootView.deleteCollectFail(TextUtils.isEmpty(baseJson.getMsg()) ? "删除收藏失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.deleteCollectFail(t.toString());
                    }
                });
    }


    public void publishComment(int mediaId, String content) {
        // Posts a comment for the given media id with the same loading and failure reporting as
        // the other write calls; the mediaId field is not changed.
        mRootView.showLoading();
        mModel.doComment(mediaId, content)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.doCommentSucceed();
                        } else {
                            mRootView.doCommentFail(TextUtils.isEmpty(baseJson.getMsg()) ? "发表评论失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        mRootView.doCommentFail(t.toString());
                    }
                });
    }

    public void loadCoverImage(String url) {
        mRootView.showLoading();
        // The bytes are decoded into a Bitmap inside map, which runs on the io thread because it
        // sits before observeOn.
        mModel.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(body -> ImageUtils.getBitmap(body.byteStream()))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Reached after success or error. If nothing was decoded, the launcher icon
                    // stands in, so shareMedia then finds a bitmap and does not start another
                    // download.
                    if (coverBitmap == null) {
                        coverBitmap = ImageUtils.drawable2Bitmap(application.getResources().getDrawable(R.mipmap.ic_launcher));
                    }
                    shareMedia();
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Bitmap>(errorHandler) {

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        // The decoded cover replaces any previous bitmap before doAfterTerminate
                        // runs.
                        coverBitmap = bitmap;
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // errors are not reported; doAfterTerminate falls back to the launcher icon
                    }
                });
    }
}
