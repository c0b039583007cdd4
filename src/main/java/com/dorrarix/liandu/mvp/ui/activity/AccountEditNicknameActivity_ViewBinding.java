/*
 * Binds AccountEditNicknameActivity's views by id and routes clicks on tv_head_more to onSave.
 * That view is also kept here so unbind can detach its listener. unbind nulls every bound field
 * and may run only once.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class AccountEditNicknameActivity_ViewBinding implements Unbinder {
    private AccountEditNicknameActivity target;

    /**
     * Kept only so unbind can remove the save listener.
     */
    private View headMoreView;

    @UiThread
    public AccountEditNicknameActivity_ViewBinding(AccountEditNicknameActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if its id is missing or the view has the wrong
        // type.
        target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.iv_nickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'iv_nickname'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_head_more is bound both as a field and as the save button, so a single lookup serves
        // both.
        View view = Utils.findRequiredView(source, R.id.tv_head_more, "field 'tv_head_more' and method 'onSave'");
        target.tv_head_more = Utils.castView(view, R.id.tv_head_more, "field 'tv_head_more'", TextView.class);
        headMoreView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first is handled,
        // so one quick double tap calls onSave once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountEditNicknameActivity target = this.target;
        // A second unbind throws, because this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_nickname = null;
        target.tv_number = null;
        target.iv_nickname = null;
        target.tv_title = null;
        target.tv_head_more = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // listener.
        headMoreView.setOnClickListener(null);
        headMoreView = null;
    }
}
