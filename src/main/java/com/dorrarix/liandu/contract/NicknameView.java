/*
 * View contract with one failure callback carrying a message and one bare success callback.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface NicknameView extends IView {

    /**
     * 添加用户名Fail
     */
    void doUpDateNicknameFail(String message);
    /**
     * 添加用户名Succeed
     */
    void doUpDateNicknameSucceed();

}
