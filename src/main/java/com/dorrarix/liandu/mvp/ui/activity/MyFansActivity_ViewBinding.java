/*
 * Adds the tv_title text view to the base list bindings and clears it on unbind. The parent
 * constructor runs first so the base fields exist before tv_title is looked up. unbind clears
 * tv_title before super.unbind() releases the base fields.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;

public class MyFansActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    super.unbind();
  }
}
