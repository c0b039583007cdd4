/*
 * Groups three comment calls for one media item: posting a comment, fetching a list keyed by a
 * timestamp, and fetching a numbered page. Each method returns the Retrofit observable with its
 * BaseJson envelope intact, so the subscriber handles both status and data.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentListApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class CommentListModel extends BaseModel implements CommentListApi {


    public CommentListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> postComment(int mediaId, String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postUserComment(mediaId,content);
    }

    /**
     * Unlike fetchComment, this yields a bare list of Comment.ListBean rather than a paged Comment
     * object, and the timestamp is sent as a long without conversion.
     */
    @Override
    public Observable<BaseJson<List<Comment.ListBean>>> fetchCommentList(int mediaId, long timestamp) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).refreshUserCommentList(mediaId,timestamp);
    }

    /**
     * mediaId, page and pageSize are sent in that order, with no range check.
     */
    @Override
    public Observable<BaseJson<Comment>> fetchComment(int mediaId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getMediaCommentList(mediaId,page,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
