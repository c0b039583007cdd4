package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.EventsApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.dorrarix.liandu.mvp.model.api.LianduApi;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Event lists keyed either by timestamp or by page number.
 */
public class EventsModel extends BaseModel implements EventsApi {


    public EventsModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<List<Events.ListBean>>> fetchEventList(int eventId, long timestamp) {
        return a.a(LianduApi.class)
                .getEventList(eventId,timestamp);
    }

    @Override
    public Observable<BaseJson<Events>> fetchEvents(int pageSize, int eventId, int pageNumber) {
        return a.a(LianduApi.class)
                .getEventPage(pageSize,eventId,pageNumber);
    }


}
