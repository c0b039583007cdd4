package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.NewFragment;

/**
 * Single injection method taking a NewFragment; declares nothing else.
 */
public interface NewFragmentComponent {

  void inject(NewFragment fragment);

}
