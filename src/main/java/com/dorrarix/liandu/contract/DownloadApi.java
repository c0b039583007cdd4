/*
 * Model contract that mixes a typed call, which emits one Events.ListBean in BaseJson, with a raw
 * call that emits an okhttp ResponseBody for a URL string.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface DownloadApi extends IModel {

    Observable<BaseJson<Events.ListBean>> fetchEventDetail(int eventId);

    Observable<ResponseBody> downloadPage(String mUrl);

}
