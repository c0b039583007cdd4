/*
 * Supplies an event's detail record and downloads content by URL as a raw ResponseBody, using the
 * same downloadFile endpoint as DetailsModel.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.DownloadApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class EventsDetailsModel extends BaseModel implements DownloadApi {


    public EventsDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The body is neither parsed nor closed here; the subscriber reads it and has to close it.
     */
    @Override
    public Observable<ResponseBody> downloadPage(String url) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).downloadFile(url);
    }

    /**
     * Returns the envelope intact, with an Events.ListBean as its data.
     */
    @Override
    public Observable<BaseJson<Events.ListBean>> fetchEventDetail(int eventId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getActivity(eventId);
    }
}
