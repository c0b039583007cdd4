/*
 * Declares one method that injects dependencies into a GradeListActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.GradeListActivity;

public interface GradeListActivityInjector {
  void inject(GradeListActivity gradeListActivity);
}
