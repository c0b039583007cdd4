/*
 * Model contract with one call taking an itemId, page and size and emitting MoreNews directly.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.MoreNews;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MoreNewsApi extends IModel {
    Observable<MoreNews> fetchMoreNews(int itemId, int page, int size);
}
