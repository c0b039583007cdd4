/*
 * Connects the container, name text and top view of one item to MoreWPAdapter.NewsItemHolder by
 * id, and unbind() sets them back to null. A second unbind throws IllegalStateException.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class MoreWPAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private MoreWPAdapter.NewsItemHolder target;

  @UiThread
  public MoreWPAdapter$NewsItemHolder_ViewBinding(MoreWPAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // ll_item and tv_name are type-checked, while v_top accepts any view. A missing id throws with
    // the field name in the message.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreWPAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tv_name = null;
    target.v_top = null;
  }
}
