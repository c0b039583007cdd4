/*
 * Holds the ProfileView passed at construction and returns it from getView. bindModel returns a
 * GradeArithmeticModel untouched, typed as CategoryModel.
 */
package com.dorrarix.liandu.di.factory;

import com.dorrarix.liandu.mvp.model.GradeArithmeticModel;
import com.dorrarix.liandu.contract.CategoryModel;
import com.dorrarix.liandu.contract.ProfileView;

public class GradeArithmeticModule{
    private ProfileView view;

    public GradeArithmeticModule(ProfileView view) {
        this.view = view;
    }

    ProfileView getView(){
        return view;
    }

    CategoryModel bindModel(GradeArithmeticModel model){
        return model;
    }

}
