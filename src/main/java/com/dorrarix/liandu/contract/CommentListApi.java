/*
 * Model contract with two ways to page: fetchCommentList continues from a long lastId, while
 * fetchComment uses page and pageSize.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CommentListApi extends IModel {

    Observable<BaseJson<List<Comment.ListBean>>> fetchCommentList(int id, long lastId);

    /**
     * Posts content for an id; the untyped BaseJson carries no payload type.
     */
    Observable<BaseJson> postComment(int id, String content);

    Observable<BaseJson<Comment>> fetchComment(int id, int page, int pageSize);
}
