/*
 * Holds the ShareView supplied at construction and returns it from getView. bindModel passes a
 * MyAttentionModel through unchanged as SearchModel2.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.MyAttentionModel;
import com.dorrarix.liandu.contract.SearchModel2;
import com.dorrarix.liandu.contract.ShareView;

public class MyAttentionModule{
    private ShareView view;

    public MyAttentionModule(ShareView view) {
        this.view = view;
    }

    ShareView getView(){
        return view;
    }

    SearchModel2 bindModel(MyAttentionModel model){
        return model;
    }

}
