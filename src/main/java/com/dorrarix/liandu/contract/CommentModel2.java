/*
 * Declares comment fetching in two paging styles and comment posting to a news id. Fetching by
 * page and pageSize returns a Comment wrapper, and fetching by a long nextPage value returns a
 * list of Comment.ListBean.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CommentModel2 extends IModel {

    Observable<BaseJson<Comment>> getComments(int newsId, int page, int pageSize);

    Observable<BaseJson<List<Comment.ListBean>>> getCommentList(int newsId, long nextPage);

    Observable<BaseJson> postComment(int newsId, String comment);
}
