package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.FreshApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Fresh;
import com.dorrarix.liandu.mvp.model.api.LianduApi;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Fresh items: a sized page, a timestamp-keyed list, and like and unlike.
 */
public class FreshModel extends BaseModel implements FreshApi {


    public FreshModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<Fresh>> fetchFresh(int size, int excludeId) {
        return a.a(LianduApi.class)
                .getFresh(size,excludeId,"");
    }

    @Override
    public Observable<BaseJson<List<Fresh.ListBean>>> fetchFreshList(long timestamp) {
        return a.a(LianduApi.class)
                .getFreshList(timestamp);
    }

    @Override
    public Observable<BaseJson> likeFresh(int freshId) {
        return a.a(LianduApi.class).likeFresh(freshId);
    }

    @Override
    public Observable<BaseJson> unlikeFresh(int freshId) {
        return a.a(LianduApi.class).unlikeFresh(freshId);
    }
}
