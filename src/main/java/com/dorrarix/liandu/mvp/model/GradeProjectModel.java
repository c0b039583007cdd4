/*
 * Submits a grade for an assignment. A critique, six numeric scores and a publish flag go to
 * rateProject in one request, and the reply envelope is returned unchanged.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.ProjectSaveApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GradeProjectModel extends BaseModel implements ProjectSaveApi {


    public GradeProjectModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Scores are sent as given, with no range or rounding check. The order of score1 to score6
     * must match rateProject's parameters.
     */
    @Override
    public Observable<BaseJson> saveProject(int assignmentId, String critique, double score1, double score2, double score3, double score4, double score5, double score6, boolean publish) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .rateProject(assignmentId,critique,score1,score2,score3,score4,score5,score6,publish);
    }
}
