/*
 * View contract with message dispatch, an error message callback, and separate reload and
 * refreshData hooks.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface ReportView extends IView {

    /**
     * dispatch new message.
     */
    void dispatchMessage(String message);

    void reportError(String message);

    void reload();

    void refreshData();
}
