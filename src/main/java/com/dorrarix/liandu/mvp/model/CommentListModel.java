package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentListApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.model.api.LianduApi;
import com.google.gson.e_2;
import com.jess.arms.b.g;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Media comments: posting, a timestamp-keyed list, and a page-numbered fetch.
 */
public class CommentListModel extends BaseModel implements CommentListApi {


    public CommentListModel(g repositoryManager, e_2 gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> postComment(int mediaId, String content) {
        return a.a(LianduApi.class).postMediaComment(mediaId,content);
    }

    @Override
    public Observable<BaseJson<List<Comment.ListBean>>> fetchCommentList(int mediaId, long timestamp) {
        return a.a(LianduApi.class).getMediaCommentList(mediaId,timestamp);
    }

    @Override
    public Observable<BaseJson<Comment>> fetchComment(int mediaId, int page, int pageSize) {
        return a.a(LianduApi.class).getMediaComments(mediaId,page,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
