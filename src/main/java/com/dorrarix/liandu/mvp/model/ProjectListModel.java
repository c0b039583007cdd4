/*
 * Supplies project lists in two forms. getProjects returns a paged Project inside BaseJson.
 * getProjectList passes a long since value to refreshProjects and returns a list of
 * Project.ListBean. Both return the service observable unchanged.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.ProjectListModel2;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Project;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ProjectListModel extends BaseModel implements ProjectListModel2 {

    public ProjectListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<BaseJson<Project>> getProjects(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProjects(page,pageSize);
    }

    @Override
    public Observable<BaseJson<List<Project.ListBean>>> getProjectList(long since) {
        // since is forwarded untouched; this call takes no page or page size.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).refreshProjects(since);
    }
}
