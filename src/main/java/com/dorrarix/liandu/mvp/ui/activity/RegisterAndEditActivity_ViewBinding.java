/*
 * Binds RegisterAndEditActivity's tv_title from source and throws if it is missing or not a
 * TextView. unbind nulls the field and throws on a second call.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class RegisterAndEditActivity_ViewBinding implements Unbinder {
  private RegisterAndEditActivity target;

  @UiThread
  public RegisterAndEditActivity_ViewBinding(RegisterAndEditActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target right after this read is what lets the guard reject a repeated unbind.
    RegisterAndEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
