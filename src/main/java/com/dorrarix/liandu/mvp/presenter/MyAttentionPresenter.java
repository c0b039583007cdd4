/*
 * Connects a SearchModel2 model to a ShareView view through BasePresenter and adds no requests or
 * state of its own. The other injected arguments are accepted but not kept, and onDestroy only
 * defers to the base class.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.SearchModel2;
import com.dorrarix.liandu.contract.ShareView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyAttentionPresenter extends BasePresenter<SearchModel2, ShareView> {

    public MyAttentionPresenter(SearchModel2 model,
                                ShareView view,
                                RxErrorHandler errorHandler,
                                Application application,
                                ImageLoader imageLoader,
                                com.jess.arms.integration.AppManager appManager)
    {
        super(model, view);
        new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
