/*
 * Declares the single method used to inject a ProjectFeedbackActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.ProjectFeedbackActivity;

public interface ProjectFeedbackActivityComponent {
    void inject(ProjectFeedbackActivity activity);
}
