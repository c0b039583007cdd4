/*
 * View contract that receives a Version, reports WX login success or failure with a message, and
 * supplies RxPermissions.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Version;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface VersionView2 extends IView {
    void doVersion(Version version);

    void doWXLoginSucceed();

    void doWXLoginFail(String message);

    RxPermissions getRxPermissions();
}
