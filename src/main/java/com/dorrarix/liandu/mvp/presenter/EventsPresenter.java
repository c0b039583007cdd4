package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.contract.EventsApi;
import com.dorrarix.liandu.contract.FreshListView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.dorrarix.liandu.mvp.ui.adapter.EventsAdapter;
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

/**
 * Lists events by category, 10 per page, the page number kept in page. The adapter shares the events list instance.
 */
public class EventsPresenter extends BasePresenter<EventsApi, FreshListView> {

  private RxErrorHandler errorHandler;
  public List<Events.ListBean> events = new ArrayList<>();
  private EventsAdapter adapter;
  private int categoryId = 0;
  private int page = 1;
  private boolean hasData;
  private long maxTime;

  public
  EventsPresenter(EventsApi repositoryManager, FreshListView freshListView,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
      com.jess.arms.integration.AppManager appManager) {
    super(repositoryManager, freshListView);
    this.errorHandler = errorHandler;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }

  /**
   * Uses the stored categoryId, which is the category of the last successful refresh. maxTime moves to
   * the server time only when new events arrive, and they are inserted at the top.
   */
  public void loadLatestEvents() {
    mModel.fetchEventList(categoryId, maxTime)
        .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
              mRootView.onRefreshComplete();
              adapter.notifyDataSetChanged();
            }

        )
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson<List<Events.ListBean>>>(errorHandler) {

          @Override
          public void onNext(@NonNull BaseJson<List<Events.ListBean>> json) {
            if (json.isSuccess()) {
              if (json.getData() != null && json.getData().size() > 0) {
                maxTime = json.getSysTime();
                events.addAll(0, json.getData());
                mRootView.showNotification(json.getData().size());
              }
            }
          }

          @Override
          public void onError(@NonNull Throwable t) {
            super.onError(t);
          }
        });
  }

  public void initAdapter() {
    if (adapter == null) {
      adapter = new EventsAdapter(events);
      // Opens the detail route with the item id under the key "aid".
      adapter.setOnItemClickListener(
          (view, data) -> ARouter.getInstance().build("/public/eventsdetails")
              .withInt("aid", data.getId())
              .navigation());
    }
    mRootView.setAdapter(adapter);
  }

  public void loadEvents(boolean isRefresh, int category) {
    if (isRefresh) {
      // The incremental fetch is used only when hasData is set and the category is unchanged. Switching
      // category always reloads from page = 1.
      if (hasData && categoryId == category) {
        loadLatestEvents();
        return;
      }
      page = 1;
    }
    mModel.fetchEvents(page, 10, category)
        .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
              if (isRefresh) {
                // hasData is set even after a failed refresh, following whatever the list still held from
                // before. categoryId changes only on a successful refresh.
                mRootView.onRefreshComplete();
                if (events.size() > 0) {
                  hasData = true;
                } else {
                  hasData = false;
                }
              }
              adapter.notifyDataSetChanged();
            }
        )
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson<Events>>(errorHandler) {

          @Override
          public void onNext(@NonNull BaseJson<Events> json) {
            if (json.isSuccess() && json.getData() != null) {
              if (isRefresh) {
                events.clear();
                maxTime = json.getSysTime();
                categoryId = category;
              } else {
                mRootView.onLoadMoreComplete();
              }
              List<Events.ListBean> newList = json.getData().getList() != null ? json.getData().getList() : new ArrayList<>();
              events.addAll(newList);
              int total = json.getData().getInfo().getTotalNum();
              // page is the number of the page just loaded. For example, page = 1 with a total of 8 gives 10 >= 8, so
              // load-more ends. page advances only on success.
              if (page * 10 >= total && events.size() > 0) {
                mRootView.onLoadMoreEnd();
              }
              if (isRefresh && events.size() == 0) {
                mRootView.onEmpty();
              }
              page++;
            } else if (!isRefresh) {
              mRootView.onLoadMoreError();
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
}
