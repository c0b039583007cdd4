package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.GradeProjectActivity;

/**
 * The only way to fill a GradeProjectActivity's injected members.
 */
public interface GradeProjectInjector {
  void inject(GradeProjectActivity gradeProjectActivity);
}
