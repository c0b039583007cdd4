/*
 * Keeps the GradeCommentView given at construction and returns it from getView. bindModel hands a
 * GradeListModel back unchanged, retyped as GradeCommentsApi.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.GradeListModel;
import com.dorrarix.liandu.contract.GradeCommentView;
import com.dorrarix.liandu.contract.GradeCommentsApi;

public class GradeListModule{
    private GradeCommentView view;

    public GradeListModule(GradeCommentView view) {
        this.view = view;
    }

    GradeCommentView getView(){
        return view;
    }

    GradeCommentsApi bindModel(GradeListModel model){
        return model;
    }

}
