/*
 * Loads one page of the projects the user follows, using getFocusProjects, and returns the Project
 * payload without its BaseJson wrapper.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.ProjectApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Project;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MyProjectModel extends BaseModel implements ProjectApi {

    public MyProjectModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<Project> fetchProjects(int page,int rows) {
        // page and rows are forwarded as given. Each reply yields exactly one emitted Project, and
        // a null getData() makes Observable.just throw, so the caller receives onError instead of
        // an item.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getFocusProjects(page,rows)
                .flatMap(new Function<BaseJson<Project>, ObservableSource<Project>>() {
                    @Override
                    public ObservableSource<Project> apply(BaseJson<Project> projectBaseJson) throws Exception {
                        return Observable.just(projectBaseJson.getData());
                    }
                });
    }
}
