/*
 * Makes no requests and keeps no fields; it exists to hand the repository manager to BaseModel and
 * inherits its teardown unchanged.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CarouselModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class CategoriesModel extends BaseModel implements CarouselModel {

    public CategoriesModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
