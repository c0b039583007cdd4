/*
 * Presenter that pairs a QueryModel with a NewsView and makes no requests of its own; it only
 * hands both to the base class. The error handler, application, image loader and app manager it
 * receives are not stored.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.NewsView;
import com.dorrarix.liandu.contract.QueryModel;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GradeRegulationPresenter extends BasePresenter<QueryModel, NewsView> {
    public GradeRegulationPresenter(QueryModel model, NewsView rootView,
                                    RxErrorHandler errorHandler, Application application,
                                    ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
