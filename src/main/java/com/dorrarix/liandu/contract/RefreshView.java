/*
 * View contract whose only added member is a retry hook that takes no arguments.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface RefreshView extends IView {

    void retry();
}
