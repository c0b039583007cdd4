/*
 * View contract with one succeed callback and one fail callback that carries a message.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface FallbackView extends IView {

    void doFallbackSucceed();

    void doFallbackFail(String message);
}
