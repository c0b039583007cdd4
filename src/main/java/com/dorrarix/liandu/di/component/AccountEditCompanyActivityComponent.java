/*
 * Declares one method that injects dependencies into an AccountEditCompanyActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.AccountEditCompanyActivity;

public interface AccountEditCompanyActivityComponent {

  void inject(AccountEditCompanyActivity activity);

}
