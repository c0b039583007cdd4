/*
 * Adds tv_title to the base list bindings for the subscribe screen. The parent constructor runs
 * first so the base fields are bound before the title. unbind clears tv_title and then lets
 * super.unbind() release the base fields.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;

public class MySubscribeActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private MySubscribeActivity target;

  @UiThread
  public MySubscribeActivity_ViewBinding(MySubscribeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MySubscribeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    super.unbind();
  }
}
