/*
 * Stores the ProjectView given to the constructor and returns it from getView. bindModel returns
 * its DialogLoginModel argument as is, typed as ContentModel.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.DialogLoginModel;
import com.dorrarix.liandu.contract.ContentModel;
import com.dorrarix.liandu.contract.ProjectView;

public class DialogLoginModule{
    private ProjectView view;

    public DialogLoginModule(ProjectView view) {
        this.view = view;
    }

    ProjectView getView(){
        return view;
    }

    ContentModel bindModel(DialogLoginModel model){
        return model;
    }

}
