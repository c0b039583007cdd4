/*
 * View contract with exactly two callbacks, a failure carrying a message and a success without
 * data.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface EventShareView extends IView {
    /**
     * 添加EventsCommonShare入口Fail
     */
    void doEventsCommonShareFailure(String message);

    /**
     * 添加EventsCommonShare入口Succeed
     */
    void doEventsCommonShareSucceed();
}
