/*
 * Fetches one page of further news for a given id and strips the BaseJson wrapper, so subscribers
 * receive only the MoreNews payload. id, page and pageSize go to the service unchanged.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.MoreNewsApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.MoreNews;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MoreNewModel extends BaseModel implements MoreNewsApi {

    public MoreNewModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<MoreNews> fetchMoreNews(int id, int page, int pageSize) {
        // Each reply is re-emitted through Observable.just(getData()). If the payload is null,
        // just throws a NullPointerException, so the subscriber gets onError and no item.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProjectMoreNews(id,page,pageSize).flatMap(new Function<BaseJson<MoreNews>, ObservableSource<MoreNews>>() {
            @Override
            public ObservableSource<MoreNews> apply(BaseJson<MoreNews> moreNewsBaseJson) throws Exception {
                return Observable.just(moreNewsBaseJson.getData());
            }
        });
    }
}
