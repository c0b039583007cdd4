/*
 * Declares the single method used to inject an AccountEditSelfIntroActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.AccountEditSelfIntroActivity;

public interface AccountEditSelfIntroActivityComponent {
  void inject(AccountEditSelfIntroActivity activity);
}
