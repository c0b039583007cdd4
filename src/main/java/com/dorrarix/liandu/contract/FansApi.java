/*
 * Model contract with one paged call that emits MyFans directly, not in BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.MyFans;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface FansApi extends IModel {
    Observable<MyFans> fetchFans(int page, int pageSize);
}
