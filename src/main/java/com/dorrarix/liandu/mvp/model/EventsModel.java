/*
 * Loads events in two ways: a paged fetch that returns an Events object, and a refresh keyed by an
 * id and a timestamp that returns a bare list. Both keep the BaseJson envelope.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.EventsApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class EventsModel extends BaseModel implements EventsApi {


    public EventsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<List<Events.ListBean>>> fetchEventList(int eventId, long timestamp) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .refreshActivities(eventId,timestamp);
    }

    /**
     * Arguments go out in the order pageSize, eventId, pageNumber. This differs from the
     * pageNumber-first order in EventsCommonModel, so keep the order when calling.
     */
    @Override
    public Observable<BaseJson<Events>> fetchEvents(int pageSize, int eventId, int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getActivities(pageSize,eventId,pageNumber);
    }


}
