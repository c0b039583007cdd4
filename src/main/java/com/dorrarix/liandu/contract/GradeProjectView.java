/*
 * View contract with one failure callback carrying a message and one bare success callback.
 */
package com.dorrarix.liandu.contract;

import com.jess.arms.mvp.IView;

public interface GradeProjectView extends IView {

    /**
     * 添加评分Fail
     */
    void doGradeProjectFail(String message);
    /**
     * 添加评分Succeed
     */
    void doGradeProjectSucceed();
}
