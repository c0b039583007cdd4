package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.FreshFragment;

/**
 * Supplies a FreshFragment with its presenter.
 */
public interface FreshFragmentComponent {
    void inject(FreshFragment fragment);
}
