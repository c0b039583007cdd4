/*
 * Sends a feedback message together with a phone number through submitProjectFallback and returns
 * the raw BaseJson reply.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.FeedbackModel;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ProjectFeedbackModel extends BaseModel implements FeedbackModel {

    public ProjectFeedbackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> resetPassword(String content, String phone) {
        // content and phone are passed in that order, and nothing is checked or trimmed here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).submitProjectFallback(content,phone);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
