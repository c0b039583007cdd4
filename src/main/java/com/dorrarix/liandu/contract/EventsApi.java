/*
 * Model contract that pages by an int plaza, either from a long lastId as a bare list or by page
 * and perPage as an Events object.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface EventsApi extends IModel {

    Observable<BaseJson<List<Events.ListBean>>> fetchEventList(int plaza, long lastId);

    Observable<BaseJson<Events>> fetchEvents(int plaza, int page, int perPage);
}
