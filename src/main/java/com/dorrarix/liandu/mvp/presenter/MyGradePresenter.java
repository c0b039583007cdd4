/*
 * Lists the current user's grade comments ten per page. loadComments fills the comments list,
 * which is the same list the adapter shown by the view holds. It replaces that list on refresh,
 * appends to it on load-more and advances a page counter after each success. initAdapter builds
 * the adapter once and wires two taps: "more" opens a project details screen through ARouter, and
 * a plain item tap asks the view to show that grade's detail.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.dorrarix.liandu.contract.GradeApi;
import com.dorrarix.liandu.contract.GradeListView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.MyGradeComments;
import com.dorrarix.liandu.mvp.ui.activity.ProjectDetailsActivity;
import com.dorrarix.liandu.mvp.ui.adapter.MyGradeAdapter;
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

public class MyGradePresenter extends BasePresenter<GradeApi, GradeListView> {

    private RxErrorHandler errorHandler;
    private MyGradeAdapter adapter;

    /**
     * This is the same list object the adapter renders; changes show after notifyDataSetChanged.
     */
    public List<MyGradeComments.ListBean> comments = new ArrayList<>();
    private int page = 1;

    public MyGradePresenter(GradeApi model,
                            GradeListView view,
                            RxErrorHandler errorHandler,
                            Application application,
                            ImageLoader imageLoader,
                            com.jess.arms.integration.AppManager appManager)
    {
        super(model, view);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void loadComments(boolean resetPage) {
        // initAdapter must have been called before this method, because the terminate step calls
        // notifyDataSetChanged on the adapter. A refresh restarts at page 1.
        if (resetPage) {
            page = 1;
        }
        mModel.fetchMyGradeComments(page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (resetPage) {
                        mRootView.onRefreshComplete();
                    }
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MyGradeComments>(errorHandler) {
                    @Override
                    public void onNext(@NonNull MyGradeComments myGradeComments) {
                        if (resetPage) {
                            comments.clear();
                        } else {
                            // A load-more that succeeds stops the load-more indicator before the
                            // new items are added.
                            mRootView.onLoadMoreComplete();
                        }
                        comments.addAll(null == myGradeComments.getList() ? new ArrayList<>() : myGradeComments.getList());
                        // For example, page 1 with totalNum 7 gives 10 ≥ 7, so the first page is
                        // also the last. An empty list skips this check and goes to onEmpty
                        // instead.
                        if (page * 10 >= myGradeComments.getInfo().getTotalNum() && comments.size() > 0) {
                            mRootView.onLoadMoreEnd();
                        }
                        if (resetPage && comments.size() == 0) {
                            mRootView.onEmpty();
                        }
                        // Advanced only after delivery, so after a failed load-more the next
                        // attempt asks for the same page again.
                        page++;
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        // The failure maps to the refresh error or the load-more error, depending
                        // on the request.
                        if (resetPage) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MyGradeAdapter(comments);
            adapter.setListener(new MyGradeAdapter.GradeClickListener() {
                @Override
                public void onMoreClick(View view, MyGradeComments.ListBean bean) {
                    // Builds a route to the project details screen and passes the comment's
                    // project id under ProjectDetailsActivity's extra key before navigating.
                    Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/projectdetails");
                    postcard.withInt(ProjectDetailsActivity.EXTRA_DETAILS_ID, bean.getProjectId());
                    postcard.navigation();
                }

                @Override
                public void onItemClick(View view, MyGradeComments.ListBean bean) {
                    // The view decides how to display the chosen comment.
                    mRootView.showGradeDetail(bean);
                }
            });
        }
        // Set on every call, so a recreated view gets the same adapter.
        mRootView.setAdapter(adapter);
    }
}
