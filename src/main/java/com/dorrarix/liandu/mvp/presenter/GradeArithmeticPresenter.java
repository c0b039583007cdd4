/*
 * Passes the model and view to BasePresenter and does nothing else; the error handler,
 * application, image loader and app manager are accepted but not stored, and its teardown adds
 * nothing to the base.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.CategoryModel;
import com.dorrarix.liandu.contract.ProfileView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GradeArithmeticPresenter extends BasePresenter<CategoryModel, ProfileView> {
    public GradeArithmeticPresenter(CategoryModel categoryModel, ProfileView profileView,
                                    RxErrorHandler mErrorHandler, Application application,
                                    ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(categoryModel, profileView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
