/*
 * Connects the image and container views of one gallery item to Gallery2Adapter.NewsItemHolder by
 * id, and unbind() sets them back to null. A second unbind throws IllegalStateException.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class Gallery2Adapter$NewsItemHolder_ViewBinding implements Unbinder {
  private Gallery2Adapter.NewsItemHolder target;

  @UiThread
  public Gallery2Adapter$NewsItemHolder_ViewBinding(Gallery2Adapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // Both ids must exist with these types in the item layout, or the lookup throws and names the
    // field.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.fl_item = Utils.findRequiredViewAsType(source, R.id.fl_item, "field 'fl_item'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gallery2Adapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.fl_item = null;
  }
}
