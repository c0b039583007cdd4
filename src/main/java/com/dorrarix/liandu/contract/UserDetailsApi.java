/*
 * Model contract keyed by an int userId for subscribe, follow and paged detail fetches, plus a raw
 * avatar download by URL.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.SubscriptionResult;
import com.dorrarix.liandu.mvp.model.entity.UserDetails;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface UserDetailsApi extends IModel {
    /**
     * Only this call types its BaseJson payload, as SubscriptionResult; followUser returns an
     * untyped envelope.
     */
    Observable<BaseJson<SubscriptionResult>> subscribeUser(int userId);
    Observable<BaseJson> followUser(int userId);
    Observable<UserDetails> fetchUserDetails(int userId, int page, int pageSize);
    /**
     * Emits an okhttp ResponseBody, which the subscriber must read and close.
     */
    Observable<ResponseBody> downloadAvatar(String url);
}
