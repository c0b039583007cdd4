/*
 * A presenter with an empty model and a generic view, adding nothing beyond the base teardown.
 */
package com.dorrarix.liandu.mvp.presenter;

import com.dorrarix.liandu.contract.EmptyModel;
import com.jess.arms.mvp.BasePresenter;

public class New1Presenter extends BasePresenter<EmptyModel, com.jess.arms.mvp.IView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
