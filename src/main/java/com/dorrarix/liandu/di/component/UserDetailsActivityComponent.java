package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.UserDetailsActivity;

/**
 * Supplies a UserDetailsActivity with its presenter.
 */
public interface UserDetailsActivityComponent {
    void inject(UserDetailsActivity activity);
}
