/*
 * Model contract with one paged call that emits MyGradeComments directly, without a BaseJson
 * envelope.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.MyGradeComments;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface GradeApi extends IModel {
    Observable<MyGradeComments> fetchMyGradeComments(int page, int pageSize);
}
