/*
 * Binds a VerifyPasswordFragment's finish button and password views into its fields and sends
 * finish-button clicks to doFinish2. The constructor requires every id to be present in the source
 * view. unbind nulls the fields, removes the listener and may succeed only once.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class VerifyPasswordFragment_ViewBinding implements Unbinder {
  private VerifyPasswordFragment target;

  private View btnFinishView;

  @UiThread
  public VerifyPasswordFragment_ViewBinding(final VerifyPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Keeps the uncast view so unbind can clear its listener; a missing id throws with the field
    // and method named.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'doFinish2'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    btnFinishView = view;
    // Debouncing collapses a rapid double tap into one doFinish2 call instead of two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFinish2();
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    target.iv_password = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'iv_password'", ImageView.class);
    target.iv_password2 = Utils.findRequiredViewAsType(source, R.id.iv_password2, "field 'iv_password2'", ImageView.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPasswordFragment target = this.target;
    // A repeated unbind throws rather than touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_finish = null;
    target.et_password = null;
    target.et_password2 = null;
    target.iv_password = null;
    target.iv_password2 = null;
    target.iv_open = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
