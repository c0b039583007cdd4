/*
 * Loads one page of shares for an event and emits the unwrapped EventsShare data instead of the
 * envelope, so the subscriber never sees the server's status fields.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.EventsShareModel2;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class EventsCommonModel extends BaseModel implements EventsShareModel2 {


    public EventsCommonModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<EventsShare> getEventsShare(int pageNumber, int pageSize, int eventId) {
        // The fourth argument of getEventShare is always an empty string, so callers cannot pass a
        // value for it through this model.
        return  mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getEventShare(pageNumber,pageSize,eventId,"")
                .flatMap(new Function<BaseJson<EventsShare>, ObservableSource<EventsShare>>() {
                    @Override
                    public ObservableSource<EventsShare> apply(BaseJson<EventsShare> eventsShareBaseJson) throws Exception {
                        // Only getData() is forwarded. A null value makes Observable.just throw,
                        // so the subscriber receives onError.
                        return Observable.just(eventsShareBaseJson.getData());
                    }
                });
    }
}
