/*
 * Pages through the user's saved items and removes single items. fetchCollects unwraps the
 * BaseJson envelope so subscribers receive the Collect payload directly. removeCollect passes the
 * delete reply through unchanged for the caller to inspect.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CollectionApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Collect;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class CollectModel extends BaseModel implements CollectionApi {


    public CollectModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * page and pageSize go to the server untouched; no bounds or zero check happens here.
     */
    @Override
    public Observable<Collect> fetchCollects(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserCollects(page, pageSize)
                .flatMap(new Function<BaseJson<Collect>, ObservableSource<Collect>>() {
                    @Override
                    public ObservableSource<Collect> apply(BaseJson<Collect> collectBaseJson) throws Exception {
                        // Only the data field is forwarded, and any status in the envelope is
                        // dropped. A null data value makes RxJava 2's Observable.just throw, so
                        // the stream ends in onError instead of emitting.
                        return Observable.just(collectBaseJson.getData());
                    }
                });
    }

    @Override
    public Observable<BaseJson> removeCollect(int collect) {
        // The collect id is sent as is, and the reply is returned for the caller to check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteUserCollect(collect);
    }
}
