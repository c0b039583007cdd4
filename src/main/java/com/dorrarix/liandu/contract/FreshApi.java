/*
 * Model contract for Fresh items: a list from a lastId, a page-based Fresh, and paired like and
 * unlike calls by id, all wrapped in BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Fresh;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface FreshApi extends IModel {
    Observable<BaseJson<List<Fresh.ListBean>>> fetchFreshList(long lastId);

    Observable<BaseJson<Fresh>> fetchFresh(int page, int pageSize);

    Observable<BaseJson> likeFresh(int id);

    Observable<BaseJson> unlikeFresh(int id);
}
