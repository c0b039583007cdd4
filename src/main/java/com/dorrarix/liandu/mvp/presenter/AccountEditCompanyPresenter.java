/*
 * Only hands the model and view to BasePresenter; the error handler, application, image loader and
 * app manager it receives are not kept, and it adds no requests of its own.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.LoginView;
import com.dorrarix.liandu.contract.SubscribeModel;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountEditCompanyPresenter extends BasePresenter<SubscribeModel, LoginView> {

    public AccountEditCompanyPresenter(SubscribeModel model, LoginView rootView,RxErrorHandler handler, Application application,
                                  ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
