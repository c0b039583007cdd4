/*
 * Model contract that submits one feedback string and emits an untyped BaseJson.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface FeedbackApi extends IModel {
    Observable<BaseJson> submitFeedback(String feedback);
}
