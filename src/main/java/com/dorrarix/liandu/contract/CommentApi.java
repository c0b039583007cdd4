/*
 * Model contract with two report submissions; the detailed variant puts a reason string before the
 * same type and id pair.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CommentApi extends IModel {
    Observable<BaseJson> submitReport(String type, int id);
    Observable<BaseJson> submitReportDetail(String reason, String type, int id);
}
