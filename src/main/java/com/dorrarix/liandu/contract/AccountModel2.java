/*
 * Declares the account model contract on top of IModel. loginWithCode, getUserNum, getVersion by
 * type and logout each return an RxJava Observable of a BaseJson envelope, and only logout's
 * BaseJson is untyped.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.UserNum;
import com.dorrarix.liandu.mvp.model.entity.Version;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AccountModel2 extends IModel {

    Observable<BaseJson<Account>> loginWithCode(String code, String type, String user);

    Observable<BaseJson<UserNum>> getUserNum();

    Observable<BaseJson<Version>> getVersion(String type);

    Observable<BaseJson> logout();
}
