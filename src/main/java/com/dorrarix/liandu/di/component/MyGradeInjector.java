/*
 * Declares the sole injection entry point for a MyGradeFragment.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.MyGradeFragment;

public interface MyGradeInjector {
    void inject(MyGradeFragment fragment);
}
