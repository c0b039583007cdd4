/*
 * Holds no state and makes no network calls of its own; it only passes the repository manager to
 * BaseModel and keeps BaseModel's teardown as it is.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.SubscribeModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class AccountEditCompanyModel extends BaseModel implements SubscribeModel {

    public AccountEditCompanyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
