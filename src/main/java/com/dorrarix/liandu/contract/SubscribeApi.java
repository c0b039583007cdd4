/*
 * Model contract pairing a paged fetch that emits MySubscribe directly with an unsubscribe by id
 * that emits an untyped BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.MySubscribe;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SubscribeApi extends IModel {
    Observable<MySubscribe> fetchSubscribes(int page, int pageSize);

    Observable<BaseJson> unsubscribe(int id);
}
