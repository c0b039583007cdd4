/*
 * Requests the carousel list and only logs the result. Items are not forwarded to the view.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.dorrarix.liandu.contract.CarouselApi;
import com.dorrarix.liandu.contract.DetailView;
import com.dorrarix.liandu.mvp.model.entity.Carousel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class NewPresenter extends BasePresenter<CarouselApi, DetailView> {

    private RxErrorHandler errorHandler;

    public NewPresenter(CarouselApi model, DetailView rootView, RxErrorHandler errorHandler, Application application,
            ImageLoader httpDependency, com.jess.arms.integration.AppManager frameworkDependency) {
        super(model, rootView);

        this.errorHandler = errorHandler;
    }

    /**
     * The request runs on the io scheduler and is retried through `RetryWithDelay(3, 2)` before
     * any error reaches the subscriber. It is bound to the view's lifecycle and delivered on the
     * main thread.
     */
    public void loadCarousels() {
        mModel
                .fetchCarousels()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Carousel>>(errorHandler) {
                    @Override
                    public void onNext(List<Carousel> carousels) {
                        // Only the item count is logged; no carousel data is stored or shown.
                        Log.i("INFO", "size=>>" + carousels.size());
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                        // The error is logged after the base handler has processed it.
                        Log.i("INFO", t.toString());
                    }
                });
    }

    /**
     * The handler reference is dropped after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
