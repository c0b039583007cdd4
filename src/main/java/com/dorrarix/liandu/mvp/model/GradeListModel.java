/*
 * Loads one page of grading comments for a task and emits the unwrapped GradeComments payload
 * rather than the BaseJson envelope.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.GradeCommentsApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.GradeComments;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class GradeListModel extends BaseModel implements GradeCommentsApi {


    public GradeListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public Observable<GradeComments> fetchGradeComments(int pageNumber, int pageSize, int taskId) {

        // pageNumber, pageSize and taskId go to getProjectCommentList in the same order as this
        // method's parameters, with no bounds checks.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProjectCommentList(pageNumber,pageSize,taskId)
                .flatMap(new Function<BaseJson<GradeComments>, ObservableSource<GradeComments>>() {
                    @Override
                    public ObservableSource<GradeComments> apply(BaseJson<GradeComments> gradeCommentsBaseJson) throws Exception {
                        // Only getData() passes on, and status fields are dropped. A null data
                        // value makes Observable.just throw, so the stream ends with onError.
                        return Observable.just(gradeCommentsBaseJson.getData());
                    }
                });
    }
}
