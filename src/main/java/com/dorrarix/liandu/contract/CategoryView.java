/*
 * View contract that receives a category list to show and supplies an RxPermissions instance for
 * permission requests.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface CategoryView extends IView {
    void showCategories(List<Categorie> categories);

    RxPermissions getRxPermissions();
}
