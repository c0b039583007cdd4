package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.PolicyFragment;

/**
 * Single injection method taking a PolicyFragment; declares nothing else.
 */
public interface PolicyFragmentComponent {

  void inject(PolicyFragment fragment);

}
