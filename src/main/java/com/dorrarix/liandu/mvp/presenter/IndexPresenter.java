/*
 * Loads the category list for the view and asks for external storage permission at the same time.
 * getCategories starts the permission request and the category request independently, so
 * categories are fetched whatever the permission outcome, and only the two failure outcomes
 * produce a message. The category request is retried on error, run on the IO scheduler, delivered
 * on the main thread and bound to the view's lifecycle. Each result is copied through the app's
 * Gson, logged and passed to showCategories.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.contract.CategoryModel2;
import com.dorrarix.liandu.contract.CategoryView;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class IndexPresenter extends BasePresenter<CategoryModel2, CategoryView> {
    /**
     * Given to both the permission request and the category subscriber; cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;

    /**
     * Used to reach the app component's Gson instance in onNext; cleared in onDestroy.
     */
    private Application application;


    public IndexPresenter(CategoryModel2 model, CategoryView rootView,
                          RxErrorHandler errorHandler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;

        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }

    public void getCategories(boolean usePermission) {
        // Success does nothing here, and the category load below does not wait for any permission
        // outcome.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage("Need to go to the settings");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("Request permissions failure");
            }
        }, mRootView.getRxPermissions(), errorHandler);

        // usePermission is passed to the model unchanged. RetryWithDelay(3, 0) resubscribes up to
        // three times with no wait before an error reaches the subscriber.
        mModel.getCategories(usePermission)
                .retryWhen(new RetryWithDelay(3, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Categorie>>(errorHandler) {
                    @Override
                    public void onNext(List<Categorie> categories) {

                        // Round-trip through Gson to get a fresh copy of the list
                        Gson gson = ArmsUtils.obtainAppComponentFromContext(application).gson();
                        // The TypeToken keeps the List<Categorie> element type, so Gson rebuilds
                        // Categorie objects rather than generic maps.
                        Type typeF = new TypeToken<List<Categorie>>() {}.getType();
                        String json = gson.toJson(categories);
                        categories = gson.fromJson(json, typeF);
                        for (Categorie categorie : categories) {
                            LogUtils.i(categorie.toString());
                        }
                        mRootView.showCategories(categories);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
