/*
 * Model contract for one EventsInfo: fetch it by id, publish it from form fields, and obtain a
 * QiNiuToken for a file path, each wrapped in BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.dorrarix.liandu.mvp.model.entity.QiNiuToken;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface EventsInfoApi extends IModel {

    Observable<BaseJson<EventsInfo>> fetchEventInfo(int id);

    /**
     * Order is title, content, published, location, then plazas_id; the four strings share one
     * type, so swapped arguments still compile.
     */
    Observable<BaseJson<EventsInfo>> publishEvent(String title,     String content,
                                                  String published, String location,
                                                  int    plazas_id);

    Observable<BaseJson<QiNiuToken>> fetchEventToken(String realFilepath);

}
