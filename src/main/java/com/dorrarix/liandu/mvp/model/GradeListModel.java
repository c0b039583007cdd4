package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.GradeCommentsApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.GradeComments;
import com.dorrarix.liandu.mvp.model.api.LianduApi;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Paged grade comments for one task id.
 */
public class GradeListModel extends BaseModel implements GradeCommentsApi {


    public GradeListModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public Observable<GradeComments> fetchGradeComments(int pageNumber, int pageSize, int taskId) {

        return a.a(LianduApi.class).getGradeComments(pageNumber,pageSize,taskId)
                .flatMap(new Function<BaseJson<GradeComments>, ObservableSource<GradeComments>>() {
                    @Override
                    public ObservableSource<GradeComments> apply(BaseJson<GradeComments> gradeCommentsBaseJson) throws Exception {
                        return Observable.just(gradeCommentsBaseJson.getData());
                    }
                });
    }
}
