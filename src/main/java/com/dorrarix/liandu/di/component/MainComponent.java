/*
 * Declares one method that injects dependencies into a MainActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.MainActivity;

public interface MainComponent {
    void inject(MainActivity activity);
}
