/*
 * Declares one method that injects dependencies into a VerifyPasswordFragment.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.fragment.VerifyPasswordFragment;

public interface VerifyPasswordFragmentInjector {
  void inject(VerifyPasswordFragment verifyPasswordFragment);
}
