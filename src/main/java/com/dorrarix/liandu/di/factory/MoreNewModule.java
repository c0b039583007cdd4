/*
 * Stores the PagedListView given to the constructor and returns it from getView. bindModel returns
 * a MoreNewModel as is, typed as MoreNewsApi.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.MoreNewModel;
import com.dorrarix.liandu.contract.MoreNewsApi;
import com.dorrarix.liandu.contract.PagedListView;

public class MoreNewModule{
    private PagedListView view;

    public MoreNewModule(PagedListView view) {
        this.view = view;
    }

    PagedListView getView(){
        return view;
    }

    MoreNewsApi bindModel(MoreNewModel model){
        return model;
    }

}
