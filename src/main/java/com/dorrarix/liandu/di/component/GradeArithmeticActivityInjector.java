/*
 * Declares one method that injects dependencies into a GradeArithmeticActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.GradeArithmeticActivity;

public interface GradeArithmeticActivityInjector {
  void inject(GradeArithmeticActivity gradeArithmeticActivity);
}
