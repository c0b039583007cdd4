/*
 * Connects a LoginActivity's view fields and click handlers to an inflated view tree when
 * constructed, and undoes both in unbind. The constructor has to run on the UI thread with every
 * id used here present in source; unbind can succeed only once, after which the binding keeps no
 * reference to the activity or its views.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

/**
 * Binds the eight views of the e-mail login screen and wires its three buttons: btn_login to
 * doLogin, tv_reset_password to doResetPassword and btn_register_ios to doRegister.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The three clicked views are kept only so that unbind can take their listeners off.
   */
  private View loginView;

  private View resetPasswordView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if source lacks the id or the view has another
    // type, so a renamed or retyped layout view fails here rather than later.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.iv_mail = Utils.findRequiredViewAsType(source, R.id.iv_mail, "field 'iv_mail'", ImageView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.iv_password = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'iv_password'", ImageView.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    // btn_login is both a field and a click target, so the view is looked up once, cast to Button
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'doLogin'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    loginView = view;
    // A DebouncingOnClickListener ignores clicks that arrive right after one it has already
    // accepted, so a quick double tap does not call doLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doLogin();
      }
    });
    // tv_reset_password and btn_register_ios only get listeners; the activity has no field for
    // either.
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "method 'doResetPassword'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doResetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_ios, "method 'doRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.et_mail = null;
    target.iv_mail = null;
    target.et_password = null;
    target.iv_password = null;
    target.iv_open = null;
    target.btn_login = null;

    // Removing the listeners ends the views' hold, through the anonymous classes, on the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
