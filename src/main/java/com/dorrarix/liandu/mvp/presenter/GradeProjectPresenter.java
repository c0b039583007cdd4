/*
 * Submits a grade for one project through the model's saveProject call and reports the outcome to
 * the view. gradeProject runs the request on the IO scheduler, delivers the result on the main
 * thread and ties the subscription to the view's lifecycle. A reply flagged as success leads to
 * doGradeProjectSucceed, while a failed reply or a thrown error both end in doGradeProjectFail.
 * The error handler given at construction is kept until onDestroy clears it.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.GradeProjectView;
import com.dorrarix.liandu.contract.ProjectSaveApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GradeProjectPresenter extends BasePresenter<ProjectSaveApi, GradeProjectView> {
    private RxErrorHandler errorHandler;

    public GradeProjectPresenter(ProjectSaveApi model, GradeProjectView rootView,
                                 RxErrorHandler errorHandler, Application application,
                                 ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void gradeProject(int projectId, String fullscore, double value1, double value2, double value3,
                             double value4, double value5, double value6, boolean hasJudge) {
        // A non-positive id is dropped with no request and no view callback, so the view hears
        // nothing in that case.
        if (projectId <= 0)
            return;

        mModel.saveProject(projectId, fullscore, value1, value2, value3, value4, value5, value6, hasJudge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<BaseJson>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson t) {
                        if (t.isSuccess()) {
                            mRootView.doGradeProjectSucceed();
                        } else {
                            // A null or empty server message falls back to a fixed text, so the
                            // view gets something to show.
                            mRootView.doGradeProjectFail(TextUtils.isEmpty(t.getMsg())
                                    ? "提交失败" : t.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The shared error handler sees the error first, then the view gets the
                        // throwable's toString rather than a server message.
                        super.onError(t);
                        mRootView.doGradeProjectFail(t.toString());
                    }
                });
    }
}
