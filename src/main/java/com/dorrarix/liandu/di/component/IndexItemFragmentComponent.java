/*
 * Declares one void inject method that takes an IndexItemFragment.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.IndexItemFragment;

public interface IndexItemFragmentComponent {
    void inject(IndexItemFragment fragment);
}
