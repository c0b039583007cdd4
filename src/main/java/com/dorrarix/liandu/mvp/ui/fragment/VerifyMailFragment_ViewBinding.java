/*
 * Wires a VerifyMailFragment's views into its fields and routes two views' clicks to its methods,
 * then undoes that wiring. The constructor looks up each required view by id in the source
 * hierarchy and casts it to the field's type. It keeps the two clickable views in its own fields
 * so unbind can detach their listeners. unbind may succeed only once after construction.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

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

public class VerifyMailFragment_ViewBinding implements Unbinder {
  private VerifyMailFragment target;

  private View btnNextView;

  private View tvCodeView;

  @UiThread
  public VerifyMailFragment_ViewBinding(final VerifyMailFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this id; the uncast
    // View is kept so unbind can clear its listener later.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'doVerify'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The debouncing listener swallows a burst of rapid taps, so they are not delivered as several
    // doVerify calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doVerify();
      }
    });
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_mail = Utils.findRequiredViewAsType(source, R.id.iv_mail, "field 'iv_mail'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'doGetCode'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetCode();
      }
    });
    // et_prcode is cast to TextView, not EditText, so the fragment's field must be declared as
    // TextView or a supertype.
    target.et_prcode = Utils.findRequiredViewAsType(source, R.id.et_prcode, "field 'et_prcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyMailFragment target = this.target;
    // A second unbind throws instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.et_mail = null;
    target.et_code = null;
    target.iv_mail = null;
    target.iv_code = null;
    target.tv_code = null;
    target.et_prcode = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by the
    // still-living views.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
