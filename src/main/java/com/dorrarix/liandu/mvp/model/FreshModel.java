/*
 * Feeds a news list through four calls: a fetch taking a size and an id, a refresh keyed by a
 * timestamp that returns a bare list, and agree and oppose actions on one item. All of them keep
 * the BaseJson envelope.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.FreshApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Fresh;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class FreshModel extends BaseModel implements FreshApi {


    public FreshModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<Fresh>> fetchFresh(int size, int excludeId) {
        // The third argument of getNews is always an empty string here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getNews(size,excludeId,"");
    }

    @Override
    public Observable<BaseJson<List<Fresh.ListBean>>> fetchFreshList(long timestamp) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .refreshNews(timestamp);
    }

    /**
     * Calls agreeNews. Neither this method nor unlikeFresh keeps local state, so repeated taps
     * send repeated requests.
     */
    @Override
    public Observable<BaseJson> likeFresh(int freshId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).agreeNews(freshId);
    }

    @Override
    public Observable<BaseJson> unlikeFresh(int freshId) {
        // Calls opposeNews and returns the reply unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).opposeNews(freshId);
    }
}
