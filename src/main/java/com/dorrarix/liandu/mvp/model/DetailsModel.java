/*
 * Backs a media detail screen with a raw file download, detail and author lookups, commenting, and
 * collect and subscribe requests. getMediaDetails and getUserDetails unwrap the BaseJson envelope
 * and emit only its data. Every other method hands back the Retrofit observable as it is.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.MediaModel;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.CollectResult;
import com.dorrarix.liandu.mvp.model.entity.MediaDetails;
import com.dorrarix.liandu.mvp.model.entity.SubscriptionResult;
import com.dorrarix.liandu.mvp.model.entity.UserDetailsByNew;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class DetailsModel extends BaseModel implements MediaModel {

    public DetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Emits the body as a ResponseBody. Reading it, and closing it as OkHttp requires, is left to
     * the subscriber.
     */
    @Override
    public Observable<ResponseBody> downloadFile(String url) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).downloadFile(url);
    }

    @Override
    public Observable<MediaDetails> getMediaDetails(int mediaId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMediaDetail(mediaId).flatMap(new Function<BaseJson<MediaDetails>, ObservableSource<MediaDetails>>() {
            @Override
            public ObservableSource<MediaDetails> apply(BaseJson<MediaDetails> mediaDetailsBaseJson) throws Exception {
                // Emits only the data field. A null value makes Observable.just throw, which ends
                // the stream with onError rather than an empty emission.
                return Observable.just(mediaDetailsBaseJson.getData());
            }
        });
    }

    /**
     * Fetches the author details through isAuthorSubscribed and unwraps the envelope the same way
     * getMediaDetails does.
     */
    @Override
    public Observable<UserDetailsByNew> getUserDetails(int userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .isAuthorSubscribed(userId)
                .flatMap(new Function<BaseJson<UserDetailsByNew>, ObservableSource<UserDetailsByNew>>() {
                    @Override
                    public ObservableSource<UserDetailsByNew> apply(BaseJson<UserDetailsByNew> userDetailsByNewBaseJson) throws Exception {
                        // Envelope status is dropped here as well; a null data value turns into
                        // onError.
                        return Observable.just(userDetailsByNewBaseJson.getData());
                    }
                });
    }

    /**
     * Uses the same postUserComment endpoint as CommentListModel.postComment; the reply is passed
     * through.
     */
    @Override
    public Observable<BaseJson> doComment(int mediaId, String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postUserComment(mediaId,content);
    }

    /**
     * Calls isMediaCollected with the media id, and leaves the CollectResult in the envelope for
     * the caller to read.
     */
    @Override
    public Observable<BaseJson<CollectResult>> doCollect(int mediaId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).isMediaCollected(mediaId);
    }

    /**
     * Sends the user id to collectMedia and returns its reply unchanged.
     */
    @Override
    public Observable<BaseJson> doSubscribe(int userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).collectMedia(userId);
    }

    /**
     * Calls subscribe with the given id and returns the envelope that carries a
     * SubscriptionResult.
     */
    @Override
    public Observable<BaseJson<SubscriptionResult>> getSubscription(int mediaId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .subscribe(mediaId);
    }

    /**
     * Passes the user id to deleteUserCollect, the endpoint that CollectModel.removeCollect also
     * uses.
     */
    @Override
    public Observable<BaseJson> deleteSubscribe(int userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteUserCollect(userId);
    }

    /**
     * Passes the media id to unsubscribe and returns the reply as is.
     */
    @Override
    public Observable<BaseJson> deleteCollect(int mediaId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).unsubscribe(mediaId);
    }
}
