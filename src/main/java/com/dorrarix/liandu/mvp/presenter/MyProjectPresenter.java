/*
 * Loads the user's projects ten at a time and shows them through an adapter that holds the same
 * `projects` list. `setupAdapter` must run before `loadProjects`, because every load ends by
 * calling `notifyDataSetChanged` on that adapter. A refresh replaces the list, and a load-more
 * appends to it. Each load reports completion, end of data, emptiness or failure back to the view.
 * The page counter advances only after a page arrives, so a failed load-more asks for the same
 * page again.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.dorrarix.liandu.contract.ProjectApi;
import com.dorrarix.liandu.contract.ListViewBase;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.Project;
import com.dorrarix.liandu.mvp.ui.activity.ProjectDetailsActivity;
import com.dorrarix.liandu.mvp.ui.adapter.MyProjectAdapter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyProjectPresenter extends BasePresenter<ProjectApi, ListViewBase> {
    /**
     * The adapter is built around this exact list, so clearing or adding here changes what it
     * shows once it is notified.
     */
    public List<Project.ListBean> projects = new ArrayList<>();

    private RxErrorHandler errorHandler;
    private MyProjectAdapter adapter;
    /**
     * The next page to request, counted from 1: a refresh resets it to 1 and each delivered page
     * adds one.
     */
    private int page = 1;

    public MyProjectPresenter(ProjectApi model, ListViewBase rootView, RxErrorHandler errorHandler,
            Application application, ImageLoader httpDependency, com.jess.arms.integration.AppManager frameworkDependency) {
        super(model, rootView);

        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * The adapter is created only on the first call, and later calls attach the same instance to
     * the view again. Tapping an item routes to the project details screen with that project's id.
     */
    public void setupAdapter() {
        if (adapter == null) {
            adapter = new MyProjectAdapter(projects);
            adapter.setListener(
                    (View view, Project.ListBean bean) -> {
                        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/projectdetails");
                        postcard.withInt(ProjectDetailsActivity.EXTRA_DETAILS_ID, bean.getProjectId());
                        postcard.navigation();
                    }
            );
        }

        mRootView.setAdapter(adapter);
    }

    public void loadProjects(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        // The request waits the configured delay, runs on the io scheduler and delivers on the
        // main thread. The after-terminate step runs after success or error, so refresh completion
        // and the adapter update always follow a load.
        mModel
                .fetchProjects(page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(
                        () -> {
                            if (isRefresh) {
                                mRootView.onRefreshComplete();
                            }

                            adapter.notifyDataSetChanged();
                        }
                )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Project>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Project project) {
                        if (isRefresh) {
                            projects.clear();
                        } else {
                            mRootView.onLoadMoreComplete();
                        }

                        projects.addAll(project.getList() != null ? project.getList() : new ArrayList<>());
                        // Example: on page 3 with totalNum 25, 3×10 = 30 ≥ 25, so end of data is
                        // signalled. With an empty list, end is skipped, and on a refresh the view
                        // gets `onEmpty` instead.
                        if (page * 10 >= project.getInfo().getTotalNum() && projects.size() > 0) {
                            // 已加载完毕
                            mRootView.onLoadMoreEnd();
                        }

                        if (isRefresh && projects.size() == 0) {
                            mRootView.onEmpty();
                        }

                        // The counter advances even after the last page, so the next load-more
                        // asks past the end unless the view stops it.
                        page ++;
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The error goes to the shared `RxErrorHandler` first, and only then does
                        // the view learn which kind of load failed.
                        super.onError(t);

                        if (isRefresh) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }
}
