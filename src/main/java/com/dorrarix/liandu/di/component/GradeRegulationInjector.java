package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.GradeRegulationActivity;

/**
 * The only way to fill a GradeRegulationActivity's injected members.
 */
public interface GradeRegulationInjector {
  void inject(GradeRegulationActivity gradeRegulationActivity);
}
