/*
 * Connects AccountEditSelfIntroActivity's four bound fields to views found in the source
 * hierarchy, routes clicks on the save text to onSave, and undoes both in unbind.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class AccountEditSelfIntroActivity_ViewBinding implements Unbinder {
  private AccountEditSelfIntroActivity target;

  private View viewHeadMore;

  @UiThread
  public AccountEditSelfIntroActivity_ViewBinding(final AccountEditSelfIntroActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_selfintro = Utils.findRequiredViewAsType(source, R.id.et_selfintro, "field 'et_selfintro'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The save view is looked up once and used for both the field and the click listener. It is
    // kept in viewHeadMore so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_head_more, "field 'tv_head_more' and method 'onSave'");
    target.tv_head_more = Utils.castView(view, R.id.tv_head_more, "field 'tv_head_more'", TextView.class);
    viewHeadMore = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap produces a single onSave call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountEditSelfIntroActivity target = this.target;
    // unbind can run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_selfintro = null;
    target.tv_number = null;
    target.tv_title = null;
    target.tv_head_more = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewHeadMore.setOnClickListener(null);
    viewHeadMore = null;
  }
}
