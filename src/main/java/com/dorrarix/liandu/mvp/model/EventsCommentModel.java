/*
 * Serves comments on an event: a list refresh keyed by a timestamp, posting new text, and a fetch
 * that takes a mode and a comment id. All three return the Retrofit observable with its BaseJson
 * envelope intact.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentModel2;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class EventsCommentModel extends BaseModel implements CommentModel2 {


    public EventsCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Yields a bare list of Comment.ListBean rather than the paged Comment object that getComments
     * returns.
     */
    @Override
    public Observable<BaseJson<List<Comment.ListBean>>> getCommentList(int eventId, long timestamp) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .refreshActivityComments(eventId,timestamp);
    }

    @Override
    public Observable<BaseJson> postComment(int eventId, String content) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).postActivityComment(eventId,content);
    }

    /**
     * mediaId, mode and commentId are sent in that order. Their allowed values are decided by the
     * server and are not checked here.
     */
    @Override
    public Observable<BaseJson<Comment>> getComments(int mediaId, int mode, int commentId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getActivityComments(mediaId,mode,commentId);
    }

}
