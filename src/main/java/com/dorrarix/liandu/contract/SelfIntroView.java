/*
 * View contract with one failure callback carrying a message and one bare success callback.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface SelfIntroView extends IView {

    /**
     * 添加简介Fail
     */
    void doUpDateSelfintroFail(String message);
    /**
     * 添加简介Succeed
     */
    void doUpDateSelfintroSucceed();

}
