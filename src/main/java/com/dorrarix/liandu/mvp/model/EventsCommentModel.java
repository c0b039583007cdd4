package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentModel2;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.model.api.LianduApi;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Event comments: a timestamp-keyed list, posting, and a fetch that takes a mode argument.
 */
public class EventsCommentModel extends BaseModel implements CommentModel2 {


    public EventsCommentModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<BaseJson<List<Comment.ListBean>>> getCommentList(int eventId, long timestamp) {
        return a.a(LianduApi.class)
                .getEventCommentList(eventId,timestamp);
    }

    @Override
    public Observable<BaseJson> postComment(int eventId, String content) {
        return a.a(LianduApi.class).postEventComment(eventId,content);
    }

    @Override
    public Observable<BaseJson<Comment>> getComments(int mediaId, int mode, int commentId) {
        return a.a(LianduApi.class)
                .getEventComments(mediaId,mode,commentId);
    }

}
