/*
 * Model contract that fetches a Comment page for a fresh_id and page number and likes by id; both
 * calls emit BaseJson envelopes.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CommentDataApi extends IModel {
    Observable<BaseJson<Comment>> fetchComments(int fresh_id, int currentPage);

    Observable<BaseJson> likeComment(int id);
}
