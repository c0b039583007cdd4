/*
 * Declares a single resetPassword call that takes a username and password and emits an untyped
 * BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface FeedbackModel extends IModel {

    Observable<BaseJson> resetPassword(String username, String password);
}
