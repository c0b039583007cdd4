/*
 * View contract whose only added member supplies an RxPermissions instance.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface PermissionView extends IView {

    RxPermissions getRxPermissions();
}
