/*
 * Model contract with one call that takes no arguments and emits an Account.UserBean inside
 * BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface UserApi extends IModel {

    Observable<BaseJson<Account.UserBean>> fetchUser();
}
