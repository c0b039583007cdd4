/*
 * Declares one method that injects dependencies into a LoginActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.LoginActivity;

public interface LoginComponent {
    void inject(LoginActivity activity);
}
