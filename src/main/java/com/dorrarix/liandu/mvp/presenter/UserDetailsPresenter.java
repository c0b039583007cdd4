/*
 * Runs an author profile screen: subscribing to and unsubscribing from the author, loading the
 * profile and its paged media list, and sharing the profile page with the author's avatar. Each
 * network method shows loading, then holds the response for PreferenceKeys.requestDelaySeconds. It
 * runs the request on the io scheduler, delivers on the main thread, hides loading when the
 * request ends, and is tied to the view's lifecycle. userDetails and authorAvatar are shared
 * state: share needs both, and when the avatar is missing it calls loadAuthorAvatar, which calls
 * share again once it finishes. mediaList backs the adapter, so setupAdapter must run before
 * loadMedia, whose end step calls adapter.notifyDataSetChanged.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.UserDetailsApi;
import com.dorrarix.liandu.contract.SubscribeView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.ShareHelper;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.model.entity.SubscriptionResult;
import com.dorrarix.liandu.mvp.model.entity.UserDetails;
import com.dorrarix.liandu.mvp.ui.adapter.News2Adapter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserDetailsPresenter
        extends BasePresenter<UserDetailsApi, SubscribeView> {
    /**
     * Passed to every ErrorHandleSubscriber created here and set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private News2Adapter adapter;
    private Application application;
    /**
     * Next page that loadMedia will fetch; a refresh resets it to 1, and every successful response
     * adds one.
     */
    private int pageNum=1;
    /**
     * The same list instance the adapter displays; loadMedia clears it on refresh and appends each
     * page to it.
     */
    public List<Media> mediaList = new ArrayList<>();
    /**
     * Once set, it stays set, so share downloads the avatar only while this is null.
     */
    private Bitmap authorAvatar;
    private UserDetails userDetails;
    /**
     * Set through setShareImageUrl and passed as is to ShareHelper.
     */
    private String shareImageUrl;

    /**
     * imageLoader and appManager are accepted but not kept.
     */
    public UserDetailsPresenter(UserDetailsApi model,
                         SubscribeView rootView,
                         RxErrorHandler errorHandler,
                         Application application,
                         ImageLoader imageLoader,
                         com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so nothing here outlives the screen.
        this.errorHandler = null;
        this.application =null;
    }

    /**
     * Asks the model to subscribe to the author and passes the server's subscribe flag to the view
     * on success.
     */
    public void doSubscribe(int author_id) {
        mRootView.showLoading();
        mModel
                .subscribeUser(author_id)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<SubscriptionResult>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<SubscriptionResult> json) {
                        if (json.isSuccess()) {
                            SubscriptionResult result = json.getData();
                            mRootView.doSubscribeSucceed(result.isSubscribe());
                        } else {
                            // An empty server message is replaced by a fixed failure text, so the
                            // view always gets something to show.
                            mRootView.doSubscribeFail(TextUtils.isEmpty(json.getMsg())?"订阅失败":json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       // The base call hands the error to the RxErrorHandler first, then the view
                       // gets the exception text.
                       super.onError(e);
                        mRootView.doSubscribeFail(e.toString());
                    }

                });
    }

    /**
     * Calls the model's followUser and reports through the deleteSubscribe callbacks, with the
     * same fixed-text fallback as doSubscribe.
     */
    public void cancelSubscribe(int user_id) {
        mRootView.showLoading();
        mModel
                .followUser(user_id)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson json) {
                        if (json.isSuccess()) {
                            mRootView.deleteSubscribeSucceed();
                        } else {
                            mRootView.deleteSubscribeFail(TextUtils.isEmpty(json.getMsg())?"取消订阅失败":json.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       super.onError(e);
                        mRootView.deleteSubscribeFail(e.toString());
                    }
                });
    }

    /**
     * Downloads the avatar, decodes it, and always ends by calling share, using a fallback image
     * when the download fails.
     */
    public void loadAuthorAvatar(String headImage) {
        mRootView.showLoading();
        mModel.downloadAvatar(headImage)
                .subscribeOn(Schedulers.io())
                .map(responseBody -> ImageUtils.getBitmap(responseBody.byteStream()))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->  {
                    // fall back to the launcher icon when the avatar could not be loaded
                    if (authorAvatar == null) {
                        authorAvatar = ImageUtils.drawable2Bitmap(application.getResources().getDrawable(R.mipmap.ic_launcher));
                    }
                    share();
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Bitmap>(errorHandler){
                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        authorAvatar = bitmap;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {}
                });
    }

    /**
     * Builds the adapter only once over mediaList and reuses it on later calls; a click on an item
     * opens that media.
     */
    public void setupAdapter() {
        if (adapter == null) {
            adapter = new News2Adapter(mediaList);
            adapter.setOnItemClickListener((view, media) -> AppNavigator.openMedia(media));
        }
        mRootView.setAdapter(adapter);
    }

    /**
     * Does nothing until userDetails has loaded. For example, the first call with no avatar starts
     * the download, and loadAuthorAvatar then calls share again, which now has a bitmap and
     * shares.
     */
    public void share() {
        if (userDetails != null) {
            if (authorAvatar != null) {
                // The user id is turned into a string and appended to the author-page address.
                String url = String.format("https://news.example/app/author/%s", userDetails.getUser().getId() + "");
                // The title is the nickname plus a fixed suffix, and the self-introduction is the
                // description.
                ShareHelper.shareToPlatform(userDetails.getUser().getNickname() + "的作者主页", url, authorAvatar, "", userDetails.getUser().getSelfIntro(), shareImageUrl, 3);
            }else {
                loadAuthorAvatar(userDetails.getUser().getHeadImage());
            }
        }
    }

    /**
     * Fetches page 1 with 10 items only to store the details for share and to show the user. The
     * media part of the response is not used here.
     */
    public void loadUserDetails(int user_id) {
        mRootView.showLoading();
        mModel.fetchUserDetails(user_id,1,10).delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserDetails>(errorHandler){
                    @Override
                    public void onNext(@NonNull UserDetails userDetails) {
                        UserDetailsPresenter.this.userDetails = userDetails;
                        // The view is updated only when the response has a user; userDetails is
                        // stored either way.
                        if (userDetails.getUser() != null)
                            mRootView.onUserSucceed(userDetails.isSubscribe(),userDetails.getUser());
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                       super.onError(t);

                    }
                });
    }

    public void loadMedia(int user_id, boolean isRefresh) {
        // A refresh starts again from page 1 and shows loading; a load-more shows neither.
        if (isRefresh) {
            pageNum = 1;
            mRootView.showLoading();
        }
        mModel.fetchUserDetails(user_id,pageNum, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->  {
                        if (isRefresh) {
                            mRootView.onRefreshComplete();
                            mRootView.hideLoading();
                        }
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserDetails>(errorHandler){
                    @Override
                    public void onNext(@NonNull UserDetails details) {
                        // A refresh replaces the stored details and empties the list before page 1
                        // is appended.
                        if (isRefresh) {
                            userDetails = details;
                            mediaList.clear();
                            if (details.getUser() != null) {
                                mRootView.onUserSucceed(details.isSubscribe(), details.getUser());
                            }
                        }else {
                            mRootView.onLoadMoreComplete();
                        }

                        if (details.getPb()!=null){
                            // A null page list counts as empty, so addAll never receives null.
                            List<Media> medias = details.getPb().getList()!=null? details.getPb().getList() : new ArrayList<>();
                            mediaList.addAll(medias);
                            // 10 matches the requested page size. With totalNum 25, pages 1 and 2
                            // give 10 and 20, which are below 25, and page 3 gives 30, which is 25
                            // or more, so load-more ends. The size check keeps an empty list from
                            // being marked as ended.
                            if ((pageNum * 10) >= details.getPb().getInfo().getTotalNum()
                                    && mediaList.size()>0){
                                mRootView.onLoadMoreEnd();
                            }
                        }

                        // The empty state shows only on a refresh; an empty load-more page changes
                        // nothing here.
                        if (isRefresh && mediaList.size() == 0) {
                            mRootView.onEmpty();
                        }

                        // Advances even when getPb is null, so the next load-more asks for the
                        // following page.
                        pageNum++;
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);

                        // The error goes to whichever indicator this call started.
                        if (isRefresh) {
                            mRootView.onRefreshError();
                        }else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

    /**
     * Stores the image URL and tries to share at once; share does nothing if the details have not
     * loaded.
     */
    public void setShareImageUrl(String url) {
        shareImageUrl = url;

        share();
    }
}
