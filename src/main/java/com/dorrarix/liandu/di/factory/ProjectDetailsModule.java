/*
 * Keeps the ProjectDetailView given to the constructor and returns it from getView. bindModel
 * returns its ProjectDetailsModel argument untouched, typed as ProjectDetailModel.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.ProjectDetailsModel;
import com.dorrarix.liandu.contract.ProjectDetailModel;
import com.dorrarix.liandu.contract.ProjectDetailView;

public class ProjectDetailsModule{
    private ProjectDetailView view;

    public ProjectDetailsModule(ProjectDetailView view) {
        this.view = view;
    }

    ProjectDetailView getView(){
        return view;
    }

    ProjectDetailModel bindModel(ProjectDetailsModel model){
        return model;
    }

}
