package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.c_2;

/**
 * Outcome callbacks only; a failure carries a message.
 */
public interface FallbackView extends c_2 {

    void doFallbackSucceed();

    void doFallbackFail(String message);
}
