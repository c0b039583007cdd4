package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.model.GradeRegulationContract;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

/**
 * Declares no requests of its own. It only passes the repository manager to the base model.
 */
public class GradeRegulationModel extends BaseModel implements GradeRegulationContract {


    public GradeRegulationModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
