/*
 * Binds a GradeArithmeticActivity's title text, web view and hint text view from a source view,
 * and sends debounced clicks on the hint to clickHint. The constructor fills the target's fields
 * and keeps the hint view. unbind clears those fields, detaches the hint's listener, and throws if
 * the bindings were already cleared.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.tencent.smtt.sdk.WebView;

public class GradeArithmeticActivity_ViewBinding implements Unbinder {
  private GradeArithmeticActivity target;

  private View hintView;

  @UiThread
  public GradeArithmeticActivity_ViewBinding(final GradeArithmeticActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_titile'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'clickHint'");
    target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // Kept only so unbind can remove the click listener; the activity's mTvHint field is cleared
    // separately.
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeArithmeticActivity target = this.target;
    // Nulling target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titile = null;
    target.mWebView = null;
    target.mTvHint = null;

    hintView.setOnClickListener(null);
    hintView = null;
  }
}
