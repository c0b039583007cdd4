/*
 * View contract that exposes its Activity and an RxPermissions instance, plus start and end hooks
 * for loading more.
 */
package com.dorrarix.liandu.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface LoadMoreView extends IView {

    Activity getActivity();

    RxPermissions getRxPermissions();

    void startLoadMore();

    void endLoadMore();
}
