/*
 * Loads one page of the user's grade comments and returns only the MyGradeComments payload. The
 * BaseJson envelope is dropped inside the stream, so status fields in it never reach the caller.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.GradeApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.MyGradeComments;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MyGradeModel extends BaseModel implements GradeApi {

    public MyGradeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<MyGradeComments> fetchMyGradeComments(int page,int rows) {
        // page and rows pass to getMyGradeComments unchanged. For each reply, flatMap emits
        // getData() once; a null payload makes Observable.just throw, so the subscriber sees
        // onError rather than a null item.
        return mRepositoryManager
                .obtainRetrofitService(ApiService.class)
                .getMyGradeComments(page,rows)
                .flatMap(new Function<BaseJson<MyGradeComments>, ObservableSource<MyGradeComments>>() {
                    @Override
                    public ObservableSource<MyGradeComments> apply(BaseJson<MyGradeComments> myGradeCommentsBaseJson) throws Exception {
                        return Observable.just(myGradeCommentsBaseJson.getData());
                    }
                });
    }
}
