/*
 * View contract for a paged user list that handles both adding and removing a subscription, each
 * with its own success and failure callbacks.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.Account;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IView;

public interface SubscribeView extends IView {
    void setAdapter(DefaultAdapter adapter);

    void onRefreshComplete();

    void onLoadMoreComplete();

    void onLoadMoreEnd();

    void onRefreshError();

    void onLoadMoreError();

    void onEmpty();

    /**
     * A list position comes with the user here and in doSubscribeSucceed, while the removal
     * callbacks carry no position.
     */
    void onUserSucceed(int position, Account.UserBean user);

    /**
     * 添加关注Succeed
     */
    void doSubscribeSucceed(int position);
    /**
     * 添加关注Fail
     */
    void doSubscribeFail(String message);

    /**
     * 取消关注Succeed
     */
    void deleteSubscribeSucceed();
    /**
     * 取消关注Fail
     */
    void deleteSubscribeFail(String message);
}
