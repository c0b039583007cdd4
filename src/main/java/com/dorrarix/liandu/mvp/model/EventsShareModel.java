/*
 * Sends one share request: the id given to follow goes to shareEvent, and the reply envelope is
 * returned untouched.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.FollowApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class EventsShareModel extends BaseModel implements FollowApi {


    public EventsShareModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The reply has no typed data, so the caller checks the envelope's status.
     */
    @Override
    public Observable<BaseJson> follow(int mediaId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).shareEvent(mediaId);
    }
}
