/*
 * Declares one paged fetch by page, limit and eventType that emits EventsShare directly, without a
 * BaseJson envelope.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface EventsShareModel2 extends IModel {

    Observable<EventsShare> getEventsShare(int page, int limit, int eventType);
}
