package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.c_2;

/**
 * Login outcome only; a failure carries a message.
 */
public interface LoginView2 extends c_2 {

    void doLoginSucceed();

    void doLoginFail(String message);
}
