/*
 * Keeps no fields and issues no requests; it only supplies the repository manager to BaseModel and
 * inherits its teardown.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.ContentModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class DialogLoginModel extends BaseModel implements ContentModel {

    public DialogLoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
