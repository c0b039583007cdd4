/*
 * View contract for a paged list whose items are removed through an Account.UserBean, with the
 * result reported through a separate success or failure callback.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Account;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface SubscribeListView extends IView {
    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();

    /**
     * Receives the user to remove; this call itself carries no result.
     */
    void onDeleteSubscribe(Account.UserBean user);

    /**
     * 取消关注Succeed
     */
    void deleteSubscribeSucceed();
    /**
     * 取消关注Fail
     */
    void deleteSubscribeFail(String message);
}
