/*
 * Stores the FallbackView passed at construction and returns it from getView. bindModel hands a
 * ProjectFeedbackModel back as is, retyped as FeedbackModel.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.ProjectFeedbackModel;
import com.dorrarix.liandu.contract.FallbackView;
import com.dorrarix.liandu.contract.FeedbackModel;

public class ProjectFeedbackModule{
    private FallbackView view;

    public ProjectFeedbackModule(FallbackView view) {
        this.view = view;
    }

    FallbackView getView(){
        return view;
    }

    FeedbackModel bindModel(ProjectFeedbackModel model){
        return model;
    }

}
