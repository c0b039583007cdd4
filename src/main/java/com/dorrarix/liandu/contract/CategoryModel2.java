/*
 * Declares one model call, getCategories, which takes an update flag and emits a plain list of
 * Categorie without a BaseJson envelope.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CategoryModel2 extends IModel {

    Observable<List<Categorie>> getCategories(boolean update);
}
