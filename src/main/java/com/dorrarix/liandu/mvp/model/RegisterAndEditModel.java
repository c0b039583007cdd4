/*
 * A model with no data methods of its own; it only holds the repository manager through BaseModel
 * and forwards onDestroy to it.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.PlaceholderModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class RegisterAndEditModel extends BaseModel implements PlaceholderModel {

    public RegisterAndEditModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
