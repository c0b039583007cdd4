/*
 * Sends mModel.follow for the id of the event that AppNavigator.getEventsCommon returns from the
 * application. The view gets a success or failure callback, and a loading indicator spans the
 * request. Nothing happens when no event is stored.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dorrarix.liandu.contract.FollowApi;
import com.dorrarix.liandu.contract.EventShareView;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class EventsSharePresenter extends BasePresenter<FollowApi, EventShareView> {
  private RxErrorHandler errorHandler;
  private Application application;

  public EventsSharePresenter(FollowApi model, EventShareView view,
      RxErrorHandler errorHandler, Application application, ImageLoader imageLoader,
      com.jess.arms.integration.AppManager appManager) {
    super(model, view);
    this.errorHandler = errorHandler;
    this.application = application;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.application = null;
  }

  public void shareEvents() {
    // Looked up from the application on each call.
    EventsCommon comm = AppNavigator.getEventsCommon(application);
    if (comm == null) {
      // Returns before showLoading, so no indicator is left unpaired.
      return;
    }
    mRootView.showLoading();
    mModel.follow(comm.getId())
        .delay(PreferenceKeys.requestDelaySeconds, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> {
          // Runs after either onNext or onError, so loading is always dismissed.
          mRootView.hideLoading();
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
          @Override
          public void onNext(@NonNull BaseJson baseJson) {
            if (baseJson.isSuccess()) {
              mRootView.doEventsCommonShareSucceed();
            } else {
              // A fixed fallback text is used when the server sends no message.
              mRootView.doEventsCommonShareFailure(
                  TextUtils.isEmpty(baseJson.getMsg()) ? "分享失败" : baseJson.getMsg());
            }
          }

          @Override
          public void onError(@NonNull Throwable t) {
            super.onError(t);
            // The base handler runs first. The view then receives the throwable's string form as
            // the failure message.
            mRootView.doEventsCommonShareFailure(t.toString());
          }
        });
  }
}
