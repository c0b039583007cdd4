package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.jess.arms.mvp.a_2;

import io.reactivex.Observable;

/**
 * Page-numbered news list fetch.
 */
public interface NewsListModel extends a_2 {

    Observable<NewInfo> getNewsList(int type, int page, int pageSize);
}
