/*
 * View contract reporting login success, or failure with a message.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface LoginView2 extends IView {

    void doLoginSucceed();

    void doLoginFail(String message);
}
