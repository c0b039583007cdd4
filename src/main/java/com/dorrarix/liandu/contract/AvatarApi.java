/*
 * Model contract with two RxJava calls, each emitting a BaseJson envelope; only the first types
 * its payload, as a QiNiuToken.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.QiNiuToken;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AvatarApi extends IModel {
    Observable<BaseJson<QiNiuToken>> fetchQiNiuToken(String realFilepath);

    /**
     * Raw BaseJson here, so callers get no typed payload from this call.
     */
    Observable<BaseJson> doUpDateHeadimage(String user);

}
