/*
 * View contract that supplies an RxPermissions instance and receives a Version through doVersion.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Version;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface VersionView extends IView {

    RxPermissions getRxPermissions();

    /**
     * 版本更新
     */
    void doVersion(Version version);
}
