package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.UserDetailsApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.SubscriptionResult;
import com.dorrarix.liandu.mvp.model.entity.UserDetails;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Backs the author detail screen. One paged call loads the author's news and strips the BaseJson
 * wrapper. Two calls change the subscription state and one downloads a file. Apart from the
 * unwrapping in fetchUserDetails, every method returns the ApiService observable unchanged.
 */
public class UserDetailsModel extends BaseModel  implements UserDetailsApi {

    public UserDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<UserDetails> fetchUserDetails(int id,int page,int pageSize) {
        // id, page and pageSize go to getAuthorSubscribedNews in that order. A null payload makes
        // Observable.just throw, so the stream ends with an error.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getAuthorSubscribedNews(id,page,pageSize)
                .flatMap(new Function<BaseJson<UserDetails>, ObservableSource<UserDetails>>() {
                    @Override
                    public ObservableSource<UserDetails> apply(BaseJson<UserDetails> userDetailsBaseJson) throws Exception {
                        return Observable.just(userDetailsBaseJson.getData());
                    }
                });
    }

    @Override
    public Observable<BaseJson> followUser(int id) {
        // followUser sends the id to ApiService.unsubscribe, the same call
        // MySubscribeModel.unsubscribe uses, and returns its untyped BaseJson.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .unsubscribe(id);
    }

    @Override
    public Observable<BaseJson<SubscriptionResult>> subscribeUser(int id) {
        // Unlike followUser, this returns a typed BaseJson<SubscriptionResult>, so the caller can
        // read the result fields after unwrapping it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).subscribe(id);
    }

    @Override
    public Observable<ResponseBody> downloadAvatar(String fileUrl) {
        // The caller receives the raw OkHttp ResponseBody and is responsible for reading and
        // closing it.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .downloadFile(fileUrl);
    }
}
