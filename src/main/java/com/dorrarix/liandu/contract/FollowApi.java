/*
 * Model contract with one call taking an int id and emitting an untyped BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface FollowApi extends IModel {
    Observable<BaseJson> follow(int id);
}
