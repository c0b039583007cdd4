/*
 * Declares one entry point that fills a MoreNewActivity's injected members.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.MoreNewActivity;

public interface MoreNewActivityComponent {
    void inject(MoreNewActivity activity);
}
