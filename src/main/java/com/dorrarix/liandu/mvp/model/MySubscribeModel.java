/*
 * Serves the subscription screen with two calls. unsubscribe returns the raw BaseJson so the
 * caller can read the reply status, while fetchSubscribes strips the wrapper and emits only the
 * MySubscribe page.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.SubscribeApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.MySubscribe;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MySubscribeModel extends BaseModel implements SubscribeApi {

    public MySubscribeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<BaseJson> unsubscribe(int id) {
        // The id goes to the service unchanged, and the same ApiService.unsubscribe call is also
        // used by UserDetailsModel.followUser.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).unsubscribe(id);
    }

    @Override
    public Observable<MySubscribe> fetchSubscribes(int page, int rows) {
        // page and rows pass through unchanged. flatMap turns each reply into one MySubscribe
        // item, and a null payload makes Observable.just throw, so the stream ends in onError.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMySubscribe(page, rows)
                .flatMap(new Function<BaseJson<MySubscribe>, ObservableSource<MySubscribe>>() {
                    @Override
                    public ObservableSource<MySubscribe> apply(BaseJson<MySubscribe> mySubscribeBaseJson) throws Exception {
                        return Observable.just(mySubscribeBaseJson.getData());
                    }
                });
    }
}
