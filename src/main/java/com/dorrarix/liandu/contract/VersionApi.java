/*
 * Model contract with one call that sends a client string and emits a Version inside BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Version;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface VersionApi extends IModel {
    Observable<BaseJson<Version>> fetchVersion(String client);
}
