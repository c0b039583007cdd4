/*
 * Declares one method that injects dependencies into an AccountDetailsActivity.
 */
package com.dorrarix.liandu.di.component;

import com.dorrarix.liandu.mvp.ui.activity.AccountDetailsActivity;

public interface AccountDetailsActivityComponent {

  void inject(AccountDetailsActivity activity);

}
