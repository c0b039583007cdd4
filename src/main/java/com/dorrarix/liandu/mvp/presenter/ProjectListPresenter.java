package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.contract.NewsListView;
import com.dorrarix.liandu.contract.ProjectListModel2;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Project;
import com.dorrarix.liandu.mvp.ui.activity.ProjectDetailsActivity;
import com.dorrarix.liandu.mvp.ui.adapter.ProjectAdapter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the project list. projects is the list the adapter shows, so changes to it appear
 * only after notifyDataSetChanged.
 */
public class ProjectListPresenter extends BasePresenter<ProjectListModel2, NewsListView> {
    private RxErrorHandler errorHandler;
    private ProjectAdapter adapter;
    public List<Project.ListBean> projects = new ArrayList<>();
    private int page = 1;
    private boolean hasData;
    private long maxTime;

    public ProjectListPresenter(ProjectListModel2 model, NewsListView view, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Puts items newer than maxTime at the top of the list. After a non-empty success, maxTime takes the
     * server's sysTime, so the next call asks only for later items. An empty or failed reply
     * leaves both the list and maxTime unchanged.
     */
    public void loadNewProjects() {
        mModel.getProjectList(maxTime)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // This runs after success and after error, so the refresh indicator always
                    // stops.
                    mRootView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<Project.ListBean>>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<Project.ListBean>> json) {
                        if (json.isSuccess() && json.getData() != null && json.getData().size() > 0) {
                            ProjectListPresenter.this.maxTime = json.getSysTime();
                            // Inserting at index 0 keeps new items above the ones already shown.
                            projects.addAll(0, json.getData());
                            mRootView.showNotification(json.getData().size());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Creates the adapter once over projects and then reuses it. This must run before any load,
     * because the load callbacks call adapter.notifyDataSetChanged.
     */
    public void setupAdapter() {
        if (adapter == null) {
            adapter = new ProjectAdapter(projects);
            adapter.setItemClickListener((view, item) -> {
                Postcard postcard = ARouter.getInstance().build("/public/projectdetails");
                postcard.withInt(ProjectDetailsActivity.EXTRA_DETAILS_ID, item.getProjectId());
                postcard.navigation();
            });
        }
        mRootView.setAdapter(adapter);
    }


    /**
     * When hasData is set, a pull-to-refresh takes the incremental path instead of reloading. Otherwise
     * page is reset to 1 and a page of 10 is fetched. Load-more uses the current page.
     */
    public void loadProjects(boolean pullToRefresh) {
        if (pullToRefresh) {
            if (hasData) {// 已有数据，则走增量更新。
                loadNewProjects();
                return;
            }
            page = 1; // 否则从第一页重新加载。
        }
        mModel.getProjects(page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // hasData is recomputed only after a refresh. It becomes true when projects ended up
                    // non-empty, so the next pull goes through loadNewProjects.
                    if (pullToRefresh) {
                        if (projects.size() > 0) {
                            hasData = true;
                        } else {
                            hasData = false;
                        }
                        mRootView.onRefreshComplete();
                    }
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Project>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Project> json) {
                        if (json.isSuccess() && json.getData() != null) {
                            Project project = json.getData();
                            if (pullToRefresh) {
                                projects.clear();
                                ProjectListPresenter.this.maxTime = json.getSysTime();
                            } else {
                                mRootView.onLoadMoreComplete();
                            }
                            projects.addAll(project.getList() != null ? project.getList() : new ArrayList<>());
                            // Example: page = 3 and totalNum 25 give 30 >= 25, so no more pages load.
                            // An empty list is left to onEmpty below.
                            if (ProjectListPresenter.this.page * 10 >= project.getInfo().getTotalNum() && projects.size() > 0) {
                                mRootView.onLoadMoreEnd();
                            }
                            if (pullToRefresh && projects.size() == 0) {
                                mRootView.onEmpty();
                            }
                            // page advances only on a successful reply, so a failed page is requested
                            // again with the same number.
                            ProjectListPresenter.this.page++;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        if (pullToRefresh) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }
}
