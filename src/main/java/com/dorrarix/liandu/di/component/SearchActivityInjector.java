/*
 * Declares a single method that injects dependencies into a SearchActivity instance.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.SearchActivity;

public interface SearchActivityInjector {
    void inject(SearchActivity instance);
}
