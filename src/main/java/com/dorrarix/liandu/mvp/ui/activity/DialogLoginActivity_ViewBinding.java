/*
 * Connects the three tappable views of the login chooser to doRegister, doWechat and doMail, and
 * undoes that in unbind. Each view is looked up by id in the given root, and the quoted text names
 * the handler in the error if the view is missing. The views are kept in fields only so that
 * unbind can detach their listeners.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class DialogLoginActivity_ViewBinding implements Unbinder {
  private DialogLoginActivity target;

  private View registerView;

  private View wechatView;

  private View mailView;

  @UiThread
  public DialogLoginActivity_ViewBinding(final DialogLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'doRegister'");
    registerView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'doWechat'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mail, "method 'doMail'");
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    registerView.setOnClickListener(null);
    registerView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    mailView.setOnClickListener(null);
    mailView = null;
  }
}
