/*
 * Declares news feed calls, each emitting a BaseJson-wrapped Observable: a page of NewInfo by
 * type, further media list items by userId and a long nextPage value, an author list, EventsCommon
 * events, and praising a news item.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface NewsInfoModel extends IModel {

    Observable<BaseJson<NewInfo>> getNewsInfo(int type, int page, int pageSize);

    Observable<BaseJson<List<NewInfo.MediasBean.ListBean>>> getNewsMediaList(int userId, long nextPage);

    Observable<BaseJson<List<NewInfo.MediasBean.ListBean.Author>>> getAuthors();

    Observable<BaseJson<EventsCommon>> getEvents();

    Observable<BaseJson> praiseNews(int newsId);
}
