/*
 * Keeps a comment list for one item, identified by aid, in commentList and fills it from the model
 * in pages of 10. A refresh restarts at page 1 and replaces the list, and a load-more appends the
 * next page. Once a refresh has left the list non-empty, later refreshes go through
 * loadNewComments, which asks only for comments newer than maxTime and prepends them. initAdapter
 * must run before any load, because every load calls notifyDataSetChanged on the adapter when its
 * request ends, with no null check. publishComment posts a comment and reports the result to the
 * view without touching the list.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.CommentListApi;
import com.dorrarix.liandu.contract.CommentListView2;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.ui.adapter.CommentListAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CommentListPresenter extends BasePresenter<CommentListApi, CommentListView2> {
    /**
     * The adapter is built from this list in initAdapter; every load changes it in place on the
     * main thread and then calls notifyDataSetChanged.
     */
    public List<Comment.ListBean> commentList = new ArrayList<>();
    /**
     * Next page to ask for, starting at 1; it moves forward only after a successful page reply, so
     * a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * True once a refresh ended with a non-empty list; decides whether the next refresh fetches
     * only newer comments.
     */
    private boolean hasData;
    /**
     * Server time of the last successful refresh or non-empty new-comment reply, sent as the lower
     * bound when fetching newer comments.
     */
    private long maxTime;
    private CommentListAdapter adapter;
    private RxErrorHandler errorHandler;

    @Inject
    public CommentListPresenter(CommentListApi model, CommentListView2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    /**
     * 加载最新评论（新消息）
     *
     * @param aid
     */
    public void loadNewComments(int aid) {
        // Fetches only comments newer than maxTime and inserts them at the head of the list, so the
        // newest stay on top. As with every request here, emission waits PreferenceKeys.requestDelaySeconds
        // seconds.
        mModel.fetchCommentList(aid, maxTime)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.onRefreshComplete();
                    // Runs after success and after error alike, so the refresh indicator is always
                    // closed and the list is redrawn even when nothing changed.
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<Comment.ListBean>>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson<List<Comment.ListBean>> json) {
                        if (json.isSuccess() && json.getData() != null && json.getData().size() > 0) {
                            // maxTime advances only on a non-empty successful reply; an empty reply
                            // keeps the old mark, so the next fetch asks from the same point.
                            maxTime = json.getSysTime();
                            // Index 0 puts the whole batch ahead of the older items and keeps the
                            // server's order within the batch.
                            commentList.addAll(0, json.getData());
                            // The view is told how many comments arrived, e.g. 3 for a three-item
                            // reply.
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
     * Builds the adapter only on the first call; later calls hand the same adapter to the view
     * again. The click listener is set but its body is empty.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new CommentListAdapter(commentList);
            adapter.setOnItemClickListener((view, bean) -> {
            });
        }
        mRootView.setAdapter(adapter);
    }

    /**
     * 加载评论内容
     *
     * @param aid
     * @param loadNewMessage
     */
    public void loadComments(int aid, final boolean loadNewMessage) {
        //查看最新评论
        if (loadNewMessage) {
            // After a refresh that left the list non-empty, hasData is true, so later refreshes only
            // fetch newer comments. Otherwise the refresh restarts at page 1 and replaces the
            // list.
            if (hasData) {
                loadNewComments(aid);
                return;
            } else {
                page = 1;
            }
        }
        // Page size is fixed at 10 here and in the end-of-list check below.
        mModel.fetchComment(aid, page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // hasData is recomputed even when the request failed, from whatever the list holds
                    // at that moment.
                    if (loadNewMessage) {
                        mRootView.onRefreshComplete();
                        if (commentList.size() > 0) {
                            hasData = true;
                        } else {
                            hasData = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Comment>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson<Comment> json) {
                        if (json.isSuccess()) {
                            if (loadNewMessage) {
                                // The old list is cleared only once a successful reply arrives, so
                                // a failed refresh keeps what was shown.
                                commentList.clear();
                                maxTime = json.getSysTime();
                                // The total count is read only on a refresh, and the end-of-list
                                // check below compares it with page.
                                mRootView.setTotalNum(json.getData().getInfo().getTotalNum());
                            } else {
                                mRootView.onLoadMoreComplete();
                            }
                            // A null list in the reply counts as empty, so the page still counts
                            // as loaded and page still advances.
                            commentList.addAll(json.getData().getList() != null ? json.getData().getList() : new ArrayList<>());
                            // The end test runs before page is incremented: with a total of 25,
                            // page 3 gives 30 >= 25 and the view shows the end, while page 2 gives
                            // 20 and does not. An empty list never shows the end, which leaves
                            // that case to onEmpty.
                            if (page * 10 >= json.getData().getInfo().getTotalNum() && commentList.size() > 0) {
                                mRootView.onLoadMoreEnd();
                            }
                            if (loadNewMessage && commentList.size() == 0) {
                                // Only a refresh can report empty; a load-more that adds nothing
                                // never does.
                                mRootView.onEmpty();
                            }
                            page++;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // The base subscriber hands the error to the shared handler first, and
                        // then the view ends whichever indicator this call started.
                        super.onError(t);
                        if (loadNewMessage) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }


    /**
     * doAfterTerminate clears the loading state on any outcome. A rejected reply with an empty
     * message falls back to a fixed text, and a transport error shows the throwable's toString.
     * The comment list is not reloaded here.
     */
    public void publishComment(int mediaId, String content) {
        mRootView.showLoading();
        mModel.postComment(mediaId, content)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.doCommentSucceed();
                        } else {
                            mRootView.doCommentFail(TextUtils.isEmpty(baseJson.getMsg()) ? "发表评论失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        mRootView.doCommentFail(throwable.toString());
                    }
                });
    }
}
