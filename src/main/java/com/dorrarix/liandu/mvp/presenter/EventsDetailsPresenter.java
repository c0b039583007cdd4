/*
 * Loads one event and shares it with a cover image. A successful loadEventDetails stores the
 * event, and share does nothing until that has happened. If no bitmap is cached yet, share calls
 * loadShareImage instead. That method downloads and decodes the image, or falls back to the
 * launcher icon, and then calls share again. The second call finds shareImage set and goes
 * through. shareWith records the channel before starting the same flow.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.DownloadApi;
import com.dorrarix.liandu.contract.EventDetailView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.dorrarix.liandu.util.ShareHelper;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EventsDetailsPresenter extends BasePresenter<DownloadApi, EventDetailView> {
  private RxErrorHandler errorHandler;
  private Application application;
  /**
   * Cached for the presenter's lifetime, so after the first share later shares reuse it without
   * downloading.
   */
  private Bitmap shareImage;
  private Events.ListBean event;
  /**
   * Null until shareWith sets it.
   */
  private String shareChannel;

  public EventsDetailsPresenter(DownloadApi model, EventDetailView view,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
      com.jess.arms.integration.AppManager appManager) {
    super(model, view);
    this.errorHandler = errorHandler;
    this.application = application;
  }

  public void share() {
    if (event != null) {
      if (shareImage != null) {
        //分享渠道
        ShareHelper.shareToPlatform("链圈活动-" + event.getTitle(),
            String.format("https://www.eventsapp.example/app/activity/%s", event.getId()), shareImage,
            null, buildShareDescription(), shareChannel, 3);
      } else {
        // No recursion loop follows: loadShareImage always sets shareImage before it calls share
        // again.
        loadShareImage(event.getImageUrl());
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.application = null;
  }

  public void shareWith(String platform) {
    shareChannel = platform;
    share();
  }

  /**
   * Builds the start date in month-day format, then "-", then the non-empty parts of nation,
   * province, city and detail address, joined with no separator. For example, an empty nation with
   * province "A", city "B" and address "C" gives "<date>-ABC". Returns null when no event is
   * loaded.
   */
  public String buildShareDescription() {
    String description = null;
    if (event != null) {
      description =
          TimeUtils.millis2String(event.getStartTime(), TimeFormatHelper.monthDayFormat) + "-";
      if (!TextUtils.isEmpty(event.getNation())) {
        description += event.getNation();
      }
      if (!TextUtils.isEmpty(event.getProvince())) {
        description += event.getProvince();
      }
      if (!TextUtils.isEmpty(event.getCity())) {
        description += event.getCity();
      }
      if (!TextUtils.isEmpty(event.getDetailAddress())) {
        description += event.getDetailAddress();
      }
    }
    return description;
  }

  /**
   * 加载活动详情
   *
   * @param id 活动id
   */
  public void loadEventDetails(int id) {
    mRootView.showLoading();
    mRootView.firstLoading();
    mModel.fetchEventDetail(id)
        .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
          mRootView.hideLoading();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson<Events.ListBean>>(errorHandler) {
          @Override public void onNext(@NonNull BaseJson<Events.ListBean> item) {
            if (item.isSuccess()) {
              // The event is stored only on success. A failed response leaves any earlier event in
              // place.
              event = item.getData();
              mRootView.detailsEvents(item.getData());
            } else {
              mRootView.showMessage(item.getMsg());
              mRootView.onEmpty();
            }
          }

          @Override public void onError(@NonNull Throwable t) {
            super.onError(t);
            mRootView.onError();
          }
        });
  }

  public void loadShareImage(String eventImage) {
    mRootView.showLoading();
    mModel.downloadPage(eventImage)
        .subscribeOn(Schedulers.io())
        .map(body -> ImageUtils.getBitmap(body.byteStream()))
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
          // Covers both a failed download and a failed decode, so share always has a bitmap.
          if (shareImage == null) {
            shareImage = ImageUtils.drawable2Bitmap(
                application.getResources().getDrawable(R.mipmap.ic_launcher));
          }
          // Runs after the fallback, so this call shares instead of downloading again.
          share();
          mRootView.hideLoading();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<Bitmap>(errorHandler) {
          @Override public void onNext(@NonNull Bitmap bitmap) {
            shareImage = bitmap;
          }

          // super.onError is not called here, so the error handler is not invoked. Failures are
          // handled only by the fallback in the terminate step.
          @Override public void onError(@NonNull Throwable t) {
          }
        });
  }
}
