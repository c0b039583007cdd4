/*
 * Binds GradeRegulationActivity's title, WebView and hint views through ButterKnife, and routes
 * taps on the hint to clickHint and taps on the arithmetic button to doAarithmetic. It keeps both
 * clickable views so that unbind can remove their listeners after it clears the activity's fields.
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

public class GradeRegulationActivity_ViewBinding implements Unbinder {
  private GradeRegulationActivity target;

  private View hintView;

  private View arithmeticView;

  @UiThread
  public GradeRegulationActivity_ViewBinding(final GradeRegulationActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is tv_title, but the field being filled is the activity's tv_titile, so the
    // quoted name matches that field.
    target.tv_titile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_titile'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'clickHint'");
    target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHint();
      }
    });
    // The arithmetic button is bound only for its click and gets no field on the activity, so
    // arithmeticView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_arithmetic, "method 'doAarithmetic'");
    arithmeticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAarithmetic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeRegulationActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titile = null;
    target.mWebView = null;
    target.mTvHint = null;

    hintView.setOnClickListener(null);
    hintView = null;
    arithmeticView.setOnClickListener(null);
    arithmeticView = null;
  }
}
