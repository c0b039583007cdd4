/*
 * Loads the comment data for a media item together with a comment id, and sends one request keyed
 * by a single id. Both calls return the raw enveloped observable for the subscriber to read.
 */
package com.dorrarix.liandu.mvp.model;

import android.app.Application;

import com.dorrarix.liandu.contract.CommentDataApi;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.model.api.ApiService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class CommentModel extends BaseModel implements CommentDataApi {


    public CommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseJson<Comment>> fetchComments(int mediaId, int commentId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getUserCommentList(mediaId,commentId);
    }

    /**
     * The id is passed straight to deleteUserComment, and the reply envelope comes back unchanged
     * for the caller to check.
     */
    @Override
    public Observable<BaseJson> likeComment(int taskId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .deleteUserComment(taskId);
    }
}
