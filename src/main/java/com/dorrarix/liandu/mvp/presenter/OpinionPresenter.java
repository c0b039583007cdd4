/*
 * A presenter over a news model and a subscription view that adds nothing beyond the base
 * teardown.
 */
package com.dorrarix.liandu.mvp.presenter;

import com.dorrarix.liandu.contract.NewsModel;
import com.dorrarix.liandu.contract.SubscriptionView;
import com.jess.arms.mvp.BasePresenter;

public class OpinionPresenter extends BasePresenter<NewsModel, SubscriptionView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
