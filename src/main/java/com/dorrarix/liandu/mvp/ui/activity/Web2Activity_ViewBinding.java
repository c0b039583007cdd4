/*
 * Binds v_webview from the source view into Web2Activity's field and clears it on unbind. A second
 * unbind throws because target has already been nulled.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.tencent.smtt.sdk.WebView;

public class Web2Activity_ViewBinding implements Unbinder {
  private Web2Activity target;

  @UiThread
  public Web2Activity_ViewBinding(Web2Activity target, View source) {
    this.target = target;

    // Fails with the given description if the layout has no v_webview of type WebView.
    target.v_webview = Utils.findRequiredViewAsType(source, R.id.v_webview, "field 'v_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_webview = null;
  }
}
