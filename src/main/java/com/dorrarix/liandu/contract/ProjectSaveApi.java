/*
 * Model contract with one save call whose six consecutive double arguments share a type, so a
 * swapped pair still compiles.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ProjectSaveApi extends IModel {
    Observable<BaseJson> saveProject(int id, String measurementMethod, double sinaGrade, double wxGrade, double qq, double zmd, double mySelf, double kl, boolean verified);
}
