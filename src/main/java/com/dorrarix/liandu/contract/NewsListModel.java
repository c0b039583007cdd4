/*
 * Declares one paged news fetch by type, page and pageSize that emits NewInfo without a BaseJson
 * envelope.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface NewsListModel extends IModel {

    Observable<NewInfo> getNewsList(int type, int page, int pageSize);
}
