/*
 * Manages an event's comment list and the posting of new comments. A refresh on an empty list, and
 * every load-more, pages through comments ten at a time. Once a refresh has left data, a later
 * refresh fetches only comments newer than maxTime. The comments list is the same instance the
 * adapter renders, so each request edits it in its callbacks and then calls notifyDataSetChanged
 * in its terminate step. Each request is delayed by PreferenceKeys.requestDelaySeconds, runs on
 * the io scheduler, delivers on the main thread and is bound to the view's lifecycle. initAdapter
 * must run before any load, because the terminate steps dereference adapter.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.CommentModel2;
import com.dorrarix.liandu.contract.CommentView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.ui.adapter.CommentListAdapter;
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

public class EventsCommentPresenter extends BasePresenter<CommentModel2, CommentView> {

  private RxErrorHandler errorHandler;
  /**
   * Shared by reference with CommentListAdapter. It is changed only in main-thread callbacks, just
   * before the adapter is notified.
   */
  public List<Comment.ListBean> comments = new ArrayList<>();
  private CommentListAdapter adapter;
  /**
   * Number of the next page to request. It resets to 1 on a full refresh and advances only after a
   * successful page.
   */
  private int page = 1;
  /**
   * Decides whether a refresh uses loadLatestComments or reloads page 1. It is recomputed only
   * after a full refresh.
   */
  private boolean hasData;
  /**
   * Cursor for the incremental fetch. It is set from the server time on a full refresh and on each
   * non-empty incremental result, and starts at 0.
   */
  private long maxTime;

  public EventsCommentPresenter(CommentModel2 model, CommentView commentView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
      com.jess.arms.integration.AppManager appManager) {
    super(model, commentView);
    this.errorHandler = errorHandler;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Cleared after the base class has released its references.
    this.errorHandler = null;
  }

  /**
   * Fetches only comments newer than maxTime and puts them on top. maxTime moves to the response's server
   * time only when at least one comment arrives. An empty or failed response leaves maxTime and the
   * list unchanged. initAdapter must have run first, because the terminate step uses adapter.
   */
  public void loadLatestComments(int eventsId) {
    mModel.getCommentList(eventsId, maxTime).delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
          mRootView.onRefreshComplete();
          adapter.notifyDataSetChanged();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson<List<Comment.ListBean>>>(errorHandler) {
          @Override public void onNext(@NonNull BaseJson<List<Comment.ListBean>> json) {
            if (json.isSuccess()) {
              if (json.getData() != null && json.getData().size() > 0) {
                maxTime = json.getSysTime();
                // Index 0 inserts the whole batch above the existing comments and keeps the batch
                // in server order.
                comments.addAll(0, json.getData());
                mRootView.showNotification(json.getData().size());
              }
            }
          }

          @Override public void onError(@NonNull Throwable t) {
            super.onError(t);
          }
        });
  }

  public void initAdapter() {
    if (adapter == null) {
      adapter = new CommentListAdapter(comments);
      adapter.setOnItemClickListener((view, bean) -> {
      });
    }
    // Called every time, even when the adapter already exists, so a recreated view gets the same
    // adapter and the same list.
    mRootView.setAdapter(adapter);
  }

  public void loadComments(int eventId, boolean refresh) {
    // When hasData is set, a refresh fetches only newer comments instead of reloading page 1. Otherwise
    // a refresh restarts at page 1, while load-more keeps the current page.
    if (refresh) {
      if (hasData) {
        loadLatestComments(eventId);
        return;
      }
      page = 1;
    }
    // The page size 10 must match the page * 10 check in onNext.
    mModel.getComments(eventId, page, 10).delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
          // This runs after onNext or onError, so hasData reflects the list as it stands after the
          // request. It is true only if a refresh left at least one comment.
          if (refresh) {
            mRootView.onRefreshComplete();
            if (comments.size() > 0) {
              hasData = true;
            } else {
              hasData = false;
            }
          }
          adapter.notifyDataSetChanged();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson<Comment>>(errorHandler) {
          @Override public void onNext(@NonNull BaseJson<Comment> json) {
            if (json.isSuccess()) {
              if (refresh) {
                // Clearing happens only once a successful response arrives, so a failed refresh
                // leaves the old comments on screen.
                comments.clear();
                maxTime = json.getSysTime();
                mRootView.setTotalNum(json.getData().getInfo().getTotalNum());
              } else {
                // Signalled before the new page is appended. The terminate step then refreshes the
                // adapter.
                mRootView.onLoadMoreComplete();
              }
              List<Comment.ListBean> newComments =
                  json.getData().getList() != null ? json.getData().getList() : new ArrayList<>();
              comments.addAll(newComments);
              int messageNum = json.getData().getInfo().getTotalNum();
              // page still holds the number of the page just loaded. For example, page 2 with a
              // total of 15 gives 20 >= 15, so load-more ends. An empty list is reported through
              // onEmpty instead.
              if (page * 10 >= messageNum && comments.size() > 0) {
                mRootView.onLoadMoreEnd();
              }
              if (refresh && comments.size() == 0) {
                mRootView.onEmpty();
              }
              // After a refresh this makes page 2, so the next load-more asks for the second page.
              page++;
            }
          }

          @Override public void onError(@NonNull Throwable t) {
            super.onError(t);
            if (refresh) {
              mRootView.onRefreshError();
            } else {
              mRootView.onLoadMoreError();
            }
          }
        });
  }

  public void submitComment(int eventId, String comment) {
    // Paired with hideLoading in the terminate step, which runs after either success or error.
    mRootView.showLoading();
    mModel.postComment(eventId, comment).delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> mRootView.hideLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
          @Override public void onNext(@NonNull BaseJson json) {
            if (json.isSuccess()) {
              mRootView.doCommentSucceed();
            } else {
              // A fixed fallback message is used when the server returns no message.
              mRootView.doCommentFail(TextUtils.isEmpty(json.getMsg()) ? "发表评论失败" : json.getMsg());
            }
          }

          @Override public void onError(@NonNull Throwable t) {
            super.onError(t);
            // The base handler runs first, then the view gets the throwable's string form.
            mRootView.doCommentFail(t.toString());
          }
        });
  }
}
