/*
 * Declares one method that injects dependencies into an AccountEditNicknameActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.AccountEditNicknameActivity;

public interface AccountEditNicknameActivityComponent {

  void inject(AccountEditNicknameActivity activity);

}
