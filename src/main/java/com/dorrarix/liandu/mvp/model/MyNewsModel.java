/*
 * Loads one page of the user's news through ApiService.getMyNews and hands back only the MyNews
 * payload. The BaseJson wrapper is removed inside the stream.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.MyNewsApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.MyNews;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MyNewsModel extends BaseModel implements MyNewsApi {

    public MyNewsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<MyNews> fetchMyNews(int page,int rows) {
        // Nothing is sent until subscription. flatMap re-emits getData() once per reply, and a
        // null payload ends the stream with a NullPointerException from Observable.just.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMyNews(page,rows)
                .flatMap(new Function<BaseJson<MyNews>, ObservableSource<MyNews>>() {
                    @Override
                    public ObservableSource<MyNews> apply(BaseJson<MyNews> myNewsBaseJson) throws Exception {
                        return Observable.just(myNewsBaseJson.getData());
                    }
                });
    }
}
