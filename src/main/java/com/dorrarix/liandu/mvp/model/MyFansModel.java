/*
 * Loads one page of the user's fans and returns the MyFans payload without its BaseJson wrapper.
 * page and rows go to the service as given.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.FansApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.MyFans;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MyFansModel extends BaseModel implements FansApi {

    public MyFansModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<MyFans> fetchFans(int page,int rows) {
        // The request runs only when the returned observable is subscribed. flatMap emits exactly
        // one item per reply, and a null payload makes Observable.just throw, so the stream errors
        // instead.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMyFans(page,rows)
                .flatMap(new Function<BaseJson<MyFans>, ObservableSource<MyFans>>() {
                    @Override
                    public ObservableSource<MyFans> apply(BaseJson<MyFans> myFansBaseJson) throws Exception {
                        return Observable.just(myFansBaseJson.getData());
                    }
                });
    }
}
