/*
 * Builds the category list adapter once and turns a tap on a category into an event bus post
 * carrying its position, after which the screen closes itself.
 */
package com.dorrarix.liandu.mvp.presenter;

import android.app.Application;

import com.dorrarix.liandu.contract.AdapterView2;
import com.dorrarix.liandu.contract.CarouselModel;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.ui.adapter.CategoriesAdapter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

public class CategoriesPresenter extends BasePresenter<CarouselModel, AdapterView2> {
    private CategoriesAdapter categoriesAdapter;

    public CategoriesPresenter(CarouselModel model, AdapterView2 rootView,
                               RxErrorHandler handler, Application application,
                               ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
    }

    public void showCategories(List<Categorie> categories) {
        // Only the first call creates and sets the adapter; later calls, even with a different
        // list, change nothing.
        if (categoriesAdapter == null) {
            categoriesAdapter = new CategoriesAdapter(categories);
            mRootView.setAdapter(categoriesAdapter);
            categoriesAdapter.setOnItemClickListener((view, position) -> {
                // Posts the tapped position with action code 11 before the screen closes; the
                // position indexes the list given on the first call.
                EventBus.getDefault().post(new EventBusAction(11, position));
                mRootView.killMyself();

            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
