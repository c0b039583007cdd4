/*
 * View contract for a project detail screen: show the detail, the empty, error and first-loading
 * states, the attention flag, and the outcomes of adding or removing attention.
 */
package com.dorrarix.liandu.contract;

import com.dorrarix.liandu.mvp.model.entity.ProjectDetail;
import com.jess.arms.mvp.IView;

public interface ProjectDetailView extends IView {
    void detailsProject(ProjectDetail detail);

    void onEmpty();

    void onError();

    void firstLoading();

    void isAttention(boolean attention);

    void doAttentionFail(String message);

    void doAttentionSucceed();

    void deleteAttentionFail(String message);

    void deleteAttentionSucceed();
}
