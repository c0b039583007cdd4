/*
 * Pages through comments for one assessId. loadComments fetches pages of 10 and replaces or
 * extends commentList, which the adapter from setupAdapter shows directly. pageIndex is the next
 * page to ask for: it resets to 1 on refresh and advances after each delivered page. Tapping a row
 * hands its bean to the view's showDetails. setupAdapter must run first, since each load's
 * terminate step notifies the adapter.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.GradeCommentsApi;
import com.dorrarix.liandu.contract.GradeCommentView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.GradeComments;
import com.dorrarix.liandu.mvp.ui.adapter.GradeCommentsAdapter;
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

public class GradeListPresenter extends BasePresenter<GradeCommentsApi, GradeCommentView> {
    private GradeCommentsAdapter adapter;

    private int pageIndex = 1;
    /**
     * Public and shared with the adapter; only its contents change, never the object.
     */
    public List<GradeComments.ListBean> commentList = new ArrayList<>();
    private RxErrorHandler errorHandler;

    public GradeListPresenter(GradeCommentsApi gradeCommentsApi, GradeCommentView gradeCommentView,
                              RxErrorHandler errorHandler, Application application,
                              ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(gradeCommentsApi, gradeCommentView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 共评榜列表--初始化
     */
    public void setupAdapter(){
        // The adapter and its click listener are made once; later calls only rebind the adapter to
        // the view.
        if(adapter==null){
            adapter = new GradeCommentsAdapter(commentList);
            adapter.setListener((view, commentsBean) -> {
                mRootView.showDetails(commentsBean);
            });
        }
        mRootView.setAdapter(adapter);
    }

    /**
     * 共评榜列表--点评列表
     */
    public void loadComments(int assessId, boolean refresh){
        if(refresh) pageIndex = 1;
        mModel.fetchGradeComments(assessId, pageIndex, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if(refresh) mRootView.onRefreshComplete();
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GradeComments>(errorHandler) {
                    @Override
                    public void onNext(@NonNull GradeComments gradeComments) {
                        // Every delivered GradeComments is treated as a page; there is no success
                        // check as in the other presenters.
                        if(refresh){
                            commentList.clear();
                        }else{
                            mRootView.onLoadMoreComplete();
                        }
                        // A null list counts as empty, so a refresh that gets no list ends in
                        // onEmpty.
                        commentList.addAll(gradeComments.getList() != null ? gradeComments.getList() : new ArrayList<>());
                        // Example: pageIndex 2 and a total of 15 give 20 >= 15, so load-more ends;
                        // getInfo() must not be null.
                        if (pageIndex * 10 >= gradeComments.getInfo().getTotalNum() && commentList.size()>0) {
                            mRootView.onLoadMoreEnd();
                        }
                        if(refresh && commentList.size()==0){
                            mRootView.onEmpty();
                        }
                        // Advances even when the page was empty.
                        pageIndex++;
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // pageIndex is not raised on error, so a retry asks for the same page.
                        if(refresh){
                            mRootView.onRefreshError();
                        }else{
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

}
