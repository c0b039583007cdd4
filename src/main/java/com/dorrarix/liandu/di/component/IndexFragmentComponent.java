/*
 * Declares one void inject method that takes an IndexFragment.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.IndexFragment;

public interface IndexFragmentComponent {
    void inject(IndexFragment fragment);
}
