/*
 * Binds AccountEditCompanyActivity's two text views by id when constructed. unbind clears both
 * fields, and it may be called only once per binding.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class AccountEditCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AccountEditCompanyActivity target;

    @UiThread
    public AccountEditCompanyActivity_ViewBinding(AccountEditCompanyActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view is not a TextView.
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountEditCompanyActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_company = null;
        target.tv_title = null;
    }
}
