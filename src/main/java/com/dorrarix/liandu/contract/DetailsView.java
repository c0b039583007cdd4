/*
 * View contract for a detail screen. It receives UserDetailsByNew and a collected flag, plus
 * paired succeed and fail callbacks for collecting, uncollecting, subscribing, unsubscribing and
 * commenting. Each failure carries a message, and doSubscribeSucceed alone takes an int type.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.UserDetailsByNew;
import com.jess.arms.mvp.IView;

public interface DetailsView extends IView {
    void onUserDetails(UserDetailsByNew userDetails);

    void isCollect(boolean isCollect);

    void doCollectSucceed();

    void doCollectFail(String message);

    void doSubscribeSucceed(int type);

    void doSubscribeFail(String message);

    void deleteSubscribeSucceed();

    void deleteSubscribeFail(String message);

    void doCommentSucceed();

    void doCommentFail(String message);

    void deleteCollectSucceed();

    void deleteCollectFail(String message);
}
