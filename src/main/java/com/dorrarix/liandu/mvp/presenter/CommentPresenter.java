/*
 * Loads a paged list of comments, 10 per page, into commentList for display through
 * CommentAdapter, and deletes single comments. Refresh and load-more follow the same page rules as
 * the item comment list. initAdapter must run before any load, because each load calls
 * notifyDataSetChanged on the adapter when it ends. Tapping a comment opens the item it belongs
 * to. The adapter's delete action is passed to the view, while deleteComment sends the request and
 * removes the item once the server accepts it.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.contract.CommentDataApi;
import com.dorrarix.liandu.contract.CommentDeleteView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.ui.adapter.CommentAdapter;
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

public class CommentPresenter extends BasePresenter<CommentDataApi, CommentDeleteView> {
    public List<Comment.ListBean> commentList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; a refresh resets it, and only a successful reply
     * advances it.
     */
    private int page = 1;
    private CommentAdapter adapter;
    private RxErrorHandler errorHandler;

    @Inject
    public CommentPresenter(CommentDataApi model, CommentDeleteView rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void loadComments(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // No item id is sent; the model decides which comments make up this list.
        mModel.fetchComments(page, 10)
                .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isRefresh) {
                        mRootView.onRefreshComplete();
                    }
                    // Runs after success or error, so the list is redrawn either way.
                    adapter.notifyDataSetChanged();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Comment>>(errorHandler) {

                    @Override
                    public void onNext(@NonNull BaseJson<Comment> json) {
                        if (json.isSuccess()) {
                            if (isRefresh) {
                                // Cleared only once the reply succeeds, so a failed refresh leaves
                                // the old items showing.
                                commentList.clear();
                            } else {
                                mRootView.onLoadMoreComplete();
                            }
                            commentList.addAll(json.getData().getList() != null ? json.getData().getList() : new ArrayList<>());
                            // Checked before page++: page 2 with a total of 20 gives 20 >= 20, so
                            // the view is told no more pages remain.
                            if (page * 10 >= json.getData().getInfo().getTotalNum() && commentList.size() > 0) {
                                mRootView.onLoadMoreEnd();
                            }
                            if (isRefresh && commentList.size() == 0) {
                                mRootView.onEmpty();
                            }
                            // A reply with isSuccess false leaves page unchanged, so the next
                            // load-more asks for the same page.
                            page++;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        if (isRefresh) {
                            mRootView.onRefreshError();
                        } else {
                            mRootView.onLoadMoreError();
                        }
                    }
                });
    }

    /**
     * Creates the adapter once and attaches it to the view again on every call.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new CommentAdapter(commentList);
            adapter.setOnCommentActionListener(new CommentAdapter.CommentActionListener() {
                @Override
                public void onDelete(View view, Comment.ListBean bean) {
                    // The item is handed to the view rather than deleted here.
                    mRootView.onDeleteComment(bean);
                }

                @Override
                public void onItemClick(View view, Comment.ListBean bean) {
                    // An event id takes priority: a positive aid opens the events detail route
                    // with aid as an extra. Otherwise a positive mediaId opens the news details
                    // with the article title. When neither is positive, the tap does nothing.
                    if (bean.getAid() > 0) {
                        Postcard postcard = ARouter.getInstance().build("/public/eventsdetails");
                        postcard.withInt("aid", bean.getAid());
                        postcard.navigation();
                    } else if (bean.getMediaId() > 0) {
                        AppNavigator.openNewsDetails(bean.getMediaId(), bean.getArticleTitle());
                    }
                }
            });
        }
        mRootView.setAdapter(adapter);
    }

    /**
     * Unlike the loads, this request has no added delay. On success the adapter drops the comment
     * and redraws before the view is told. On a rejected reply the server message, or a fixed
     * fallback when it is empty, goes to the view, and a transport error passes the throwable's
     * toString.
     */
    public void deleteComment(Comment.ListBean comment) {
        mRootView.showLoading();
        mModel.likeComment(comment.getCommentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            adapter.removeComment(comment);
                            adapter.notifyDataSetChanged();
                            mRootView.onDeleteCommentSucceed();
                        } else {
                            mRootView.onDeleteCommentFail(TextUtils.isEmpty(baseJson.getMsg()) ? "删除失败" : baseJson.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                        mRootView.onDeleteCommentFail(throwable.toString());
                    }
                });
    }
}
