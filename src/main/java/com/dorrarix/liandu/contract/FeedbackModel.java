package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.a_2;

import io.reactivex.Observable;

/**
 * Declares only resetPassword.
 */
public interface FeedbackModel extends a_2 {

    Observable<BaseJson> resetPassword(String username, String password);
}
