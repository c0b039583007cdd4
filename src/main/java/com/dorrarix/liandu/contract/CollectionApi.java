/*
 * Model contract for paged fetches and removal by int id.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Collect;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CollectionApi extends IModel {
    Observable<BaseJson> removeCollect(int id);

    /**
     * Emits a Collect directly, not wrapped in BaseJson as removeCollect is.
     */
    Observable<Collect> fetchCollects(int page, int pageSize);
}
