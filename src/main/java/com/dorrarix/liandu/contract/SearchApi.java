/*
 * Model contract that fetches a bare string list and runs a search by keys, itemId and page,
 * emitting Search.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Search;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface SearchApi extends IModel {
    Observable<List<String>> fetchHotKeys();

    Observable<Search> search(String keys, int itemId, int page);
}
