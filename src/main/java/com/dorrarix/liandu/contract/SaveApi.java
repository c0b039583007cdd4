/*
 * Model contract with two save calls taking only strings; birthday appears in both but at
 * different positions, third in one and fourth in the other.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SaveApi extends IModel {
    Observable<BaseJson> saveInfo(String nickName, String sex, String birthday);
    Observable<BaseJson> saveInfoFull(String sina, String wxID, String introduction, String birthday);
}
