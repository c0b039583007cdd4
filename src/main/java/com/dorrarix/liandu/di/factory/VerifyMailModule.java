/*
 * Stores the ProfileEditView given at construction and returns it from getView. bindModel returns
 * a VerifyMailModel unchanged, retyped as CommentApi.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.VerifyMailModel;
import com.dorrarix.liandu.contract.CommentApi;
import com.dorrarix.liandu.contract.ProfileEditView;

public class VerifyMailModule{
    private ProfileEditView view;

    public VerifyMailModule(ProfileEditView view) {
        this.view = view;
    }

    ProfileEditView getView(){
        return view;
    }

    CommentApi bindModel(VerifyMailModel model){
        return model;
    }

}
