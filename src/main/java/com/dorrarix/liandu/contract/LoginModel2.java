/*
 * Declares login from a phoneNumber and a vertifyCode, emitting an Account wrapped in BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface LoginModel2 extends IModel {
    Observable<BaseJson<Account>> login(String phoneNumber, String vertifyCode);
}
