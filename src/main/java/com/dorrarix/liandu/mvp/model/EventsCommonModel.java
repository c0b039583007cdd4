package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.EventsShareModel2;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.dorrarix.liandu.mvp.model.api.LianduApi;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Paged share list for one event, unwrapped to its data.
 */
public class EventsCommonModel extends BaseModel implements EventsShareModel2 {


    public EventsCommonModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<EventsShare> getEventsShare(int pageNumber, int pageSize, int eventId) {
        return  a.a(LianduApi.class)
                .getEventsShare(pageNumber,pageSize,eventId,"")
                .flatMap(new Function<BaseJson<EventsShare>, ObservableSource<EventsShare>>() {
                    @Override
                    public ObservableSource<EventsShare> apply(BaseJson<EventsShare> eventsShareBaseJson) throws Exception {
                        return Observable.just(eventsShareBaseJson.getData());
                    }
                });
    }
}
