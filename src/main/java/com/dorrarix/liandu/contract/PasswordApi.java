/*
 * Model contract with one call that sends a password string and emits an untyped BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PasswordApi extends IModel {
    Observable<BaseJson> updatePassword(String password);
}
