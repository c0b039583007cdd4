package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.AccountFragment;

/**
 * Contract for injecting dependencies into the given AccountFragment instance.
 */
public interface AccountFragmentComponent {
  void inject(AccountFragment accountFragment);
}
