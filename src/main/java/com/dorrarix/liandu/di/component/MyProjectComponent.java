/*
 * Declares a single method that injects dependencies into a MyProjectFragment.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.MyProjectFragment;

public interface MyProjectComponent {
    void inject(MyProjectFragment fragment);
}
