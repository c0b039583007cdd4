package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.NewsListModel;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Loads one page of the news list for a category through ApiService.getMediaIndex and returns only
 * the NewInfo payload.
 */
public class PolicyModel extends BaseModel implements NewsListModel {

    public PolicyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<NewInfo> getNewsList(int categoryId, int page, int pageSize) {
        // categoryId, page and pageSize are forwarded in that order. Each reply becomes one
        // emitted NewInfo, and a null getData() makes Observable.just throw, so the stream ends
        // with an error instead.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMediaIndex(categoryId,page,pageSize)
                .flatMap(new Function<BaseJson<NewInfo>, ObservableSource<NewInfo>>() {
                    @Override
                    public ObservableSource<NewInfo> apply(BaseJson<NewInfo> newInfoBaseJson) throws Exception {
                        return Observable.just(newInfoBaseJson.getData());
                    }
                });
    }
}
