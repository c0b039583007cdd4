/*
 * Supplies the home index: a paged media feed with its refresh keyed by a timestamp, the author
 * list, the common events block, and a click report. Every method returns the Retrofit observable
 * with the BaseJson envelope intact.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.NewsInfoModel;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class IndexItemModel extends BaseModel implements NewsInfoModel {


    public IndexItemModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public Observable<BaseJson> praiseNews(int mediaId) {
        // Concatenating the id with an empty string turns the int into text, so 42 becomes "42"
        // before clickCarousel receives it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).clickCarousel(mediaId+"");
    }



    @Override
    public Observable<BaseJson<List<NewInfo.MediasBean.ListBean>>> getNewsMediaList(int mediaId, long timestamp) {
        // Returns a bare list of NewInfo.MediasBean.ListBean for the given id and timestamp, not a
        // paged NewInfo.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).refreshMediaIndex(mediaId,timestamp);
    }

    @Override
    public Observable<BaseJson<List<NewInfo.MediasBean.ListBean.Author>>> getAuthors() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAuthors();
    }

    @Override
    public Observable<BaseJson<NewInfo>> getNewsInfo(int mediaId, int pageSize, int excludeId) {
        // mediaId, pageSize and excludeId are passed in that order, with no checks in this method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMediaIndex(mediaId,pageSize,excludeId);
    }

    @Override
    public Observable<BaseJson<EventsCommon>> getEvents() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCommonEvents();
    }
}
