/*
 * Backs the project detail screen: it loads the detail, checks whether the project is followed,
 * follows or stops following it, and downloads an attachment. Every method returns the ApiService
 * observable unchanged, so callers handle the BaseJson status and subscription themselves.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.ProjectDetailModel;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class ProjectDetailsModel extends BaseModel implements ProjectDetailModel {

    public ProjectDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<ProjectDetail>> getProjectDetail(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProjectDetail(id);
    }

    @Override
    public Observable<BaseJson<Boolean>> checkAttention(int id) {
        // The Boolean sits inside the BaseJson, so callers must unwrap it with getData() before
        // testing it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).isProjectFocus(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson> doAttention(int id) {
        // doAttention and deleteAttention both return an untyped BaseJson and send the same
        // project id to focusProject and cancelFocusProject respectively.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).focusProject(id);
    }

    @Override
    public Observable<BaseJson> deleteAttention(int id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancelFocusProject(id);
    }

    @Override
    public Observable<ResponseBody> downloadAttachment(String url) {
        // The raw OkHttp ResponseBody reaches the caller, who must read it and close it;
        // UserDetailsModel.downloadAvatar uses the same downloadFile call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).downloadFile(url);
    }
}
