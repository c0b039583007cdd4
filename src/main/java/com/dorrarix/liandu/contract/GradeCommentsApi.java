/*
 * Model contract with one call taking a firstId with page and pageSize and emitting GradeComments
 * directly.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.GradeComments;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface GradeCommentsApi extends IModel {
    Observable<GradeComments> fetchGradeComments(int firstId, int page, int pageSize);
}
