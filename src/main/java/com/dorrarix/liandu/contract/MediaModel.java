/*
 * Declares media detail calls: fetching MediaDetails and UserDetailsByNew by id, collecting and
 * uncollecting, subscribing and unsubscribing, fetching a SubscriptionResult, commenting, and
 * downloading from a URL as a raw ResponseBody. The two detail lookups emit bare entities, while
 * the action calls emit BaseJson, which is typed only for collect and subscription results.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.CollectResult;
import com.dorrarix.liandu.mvp.model.entity.MediaDetails;
import com.dorrarix.liandu.mvp.model.entity.SubscriptionResult;
import com.dorrarix.liandu.mvp.model.entity.UserDetailsByNew;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface MediaModel extends IModel {

    Observable<MediaDetails> getMediaDetails(int id);

    Observable<ResponseBody> downloadFile(String url);

    Observable<UserDetailsByNew> getUserDetails(int id);

    Observable<BaseJson<CollectResult>> doCollect(int id);

    Observable<BaseJson> doSubscribe(int id);

    Observable<BaseJson> deleteSubscribe(int id);

    Observable<BaseJson<SubscriptionResult>> getSubscription(int id);

    Observable<BaseJson> doComment(int id, String content);

    Observable<BaseJson> deleteCollect(int id);
}
