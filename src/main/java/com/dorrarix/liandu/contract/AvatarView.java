/*
 * View contract that supplies an RxPermissions instance and receives either a failure message or a
 * bare success signal.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface AvatarView extends IView {

    RxPermissions getRxPermissions();

    /**
     * 添加头像Fail
     */
    void doUpDateFail(String message);
    /**
     * 添加头像Succeed
     */
    void doUpDateSucceed();


}
