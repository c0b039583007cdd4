/*
 * Holds the DetailsView supplied at construction and returns it from getView. bindModel hands a
 * DetailsModel back unchanged, retyped as MediaModel.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.DetailsModel;
import com.dorrarix.liandu.contract.DetailsView;
import com.dorrarix.liandu.contract.MediaModel;

public class DetailsModule{
    private DetailsView view;

    public DetailsModule(DetailsView view) {
        this.view = view;
    }

    DetailsView getView(){
        return view;
    }

    MediaModel bindModel(DetailsModel model){
        return model;
    }

}
