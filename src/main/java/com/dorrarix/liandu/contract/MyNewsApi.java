/*
 * Model contract with one paged call that emits MyNews directly, not inside BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.MyNews;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MyNewsApi extends IModel {
    Observable<MyNews> fetchMyNews(int page, int pageSize);
}
