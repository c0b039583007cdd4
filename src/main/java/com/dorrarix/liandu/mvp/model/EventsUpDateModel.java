/*
 * Backs an event editing flow. It fetches an event's current info, obtains an upload token for a
 * file name, and publishes a title, cover, content, file name and linked event id. Each call
 * returns the enveloped observable untouched.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.EventsInfoApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.dorrarix.liandu.mvp.model.entity.QiNiuToken;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class EventsUpDateModel extends BaseModel implements EventsInfoApi {


    public EventsUpDateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The arguments go to getEvent in their declared order, and nothing is validated, so empty
     * strings are forwarded as given.
     */
    @Override
    public Observable<BaseJson<EventsInfo>> publishEvent(String title, String cover, String content, String fileName, int linkEvent) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getEvent(title,cover,content,fileName,linkEvent);
    }

    /**
     * Uses the same getQiNiuToken endpoint as AccountDetailsModel.fetchQiNiuToken.
     */
    @Override
    public Observable<BaseJson<QiNiuToken>> fetchEventToken(String fileName) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getQiNiuToken(fileName);
    }

    @Override
    public Observable<BaseJson<EventsInfo>> fetchEventInfo(int eventId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getEvents(eventId);
    }
}
