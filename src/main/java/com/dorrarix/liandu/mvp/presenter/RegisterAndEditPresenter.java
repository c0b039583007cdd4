/*
 * Presenter with no behaviour of its own: it only hands the model and view to BasePresenter and
 * leaves teardown to the base class, accepting but ignoring the error handler, application, image
 * loader and app manager.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.PlaceholderModel;
import com.dorrarix.liandu.contract.BaseView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RegisterAndEditPresenter extends BasePresenter<PlaceholderModel, BaseView> {

    public RegisterAndEditPresenter(PlaceholderModel model, BaseView rootView, RxErrorHandler handler, Application context, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
