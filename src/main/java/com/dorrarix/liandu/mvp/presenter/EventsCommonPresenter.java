/*
 * Loads the details and the paged share list of the event that AppNavigator.getEventsCommon
 * returns from the application. A refresh resets page to 1, shows loading and replaces items.
 * Load-more appends the next page of ten. items is shared with EventsCommonAdapter, and the
 * terminate step notifies that adapter, so initAdapter must run before any load. Nothing is
 * requested when no event is stored.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.EventsShareModel2;
import com.dorrarix.liandu.contract.EventsShareView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.dorrarix.liandu.mvp.ui.adapter.EventsCommonAdapter;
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

public class EventsCommonPresenter extends BasePresenter<EventsShareModel2, EventsShareView> {

  private RxErrorHandler errorHandler;
  private Application application;
  private int page = 1;
  /**
   * Same instance the adapter renders, so changes show after notifyDataSetChanged.
   */
  public List<EventsShare.ListBean> items = new ArrayList<>();
  private EventsCommonAdapter adapter;

  public EventsCommonPresenter(EventsShareModel2 model, EventsShareView eventsShareView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
      com.jess.arms.integration.AppManager appManager) {
    super(model, eventsShareView);
    this.errorHandler = errorHandler;
    this.application = application;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.application = null;
  }

  public void loadCommonDetails(boolean refresh) {
    if (refresh) {
      page = 1;
      mRootView.showLoading();
    }
    // Read again on every call, so a newly stored event is used by the next load.
    EventsCommon comm = AppNavigator.getEventsCommon(application);
    if (comm == null) {
      // Called even for load-more, where showLoading was not shown.
      mRootView.hideLoading();
      return;
    }
    mModel.getEventsShare(comm.getId(), page, 10)
        .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
          if (refresh) {
            mRootView.onRefreshComplete();
            mRootView.hideLoading();
          }
          adapter.notifyDataSetChanged();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<EventsShare>(errorHandler) {

          // The response has no success flag, so every emitted EventsShare is handled as a result.
          @Override public void onNext(@NonNull EventsShare eventsShare) {
            if (refresh) {
              items.clear();
              // Details are pushed to the view only on refresh. Load-more pages update just the
              // list.
              mRootView.onDetails(eventsShare);
            } else {
              mRootView.onLoadMoreComplete();
            }

            // A null pb adds nothing, but page still advances. A refresh that returns no pb clears
            // items and so ends in onEmpty.
            if (eventsShare.getPb() != null) {
              List<EventsShare.ListBean> newEvents = eventsShare.getPb().getList() != null ? eventsShare.getPb().getList() : new ArrayList<>();
              items.addAll(newEvents);
              int total = eventsShare.getPb().getInfo().getTotalNum();
              // For example, page 3 with a total of 25 gives 30 >= 25, so load-more ends.
              if (page * 10 >= total && items.size() > 0) {
                mRootView.onLoadMoreEnd();
              }
            }
            if (refresh && items.size() == 0) {
              mRootView.onEmpty();
            }
            page++;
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

  public void initAdapter() {
    if (adapter == null) {
      adapter = new EventsCommonAdapter(items);
    }
    // Also reattaches the existing adapter when the view is recreated.
    mRootView.setAdapter(adapter);
  }
}
