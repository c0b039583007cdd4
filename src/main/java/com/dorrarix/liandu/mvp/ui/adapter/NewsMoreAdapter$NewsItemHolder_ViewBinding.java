/*
 * Binds the eight view fields of a NewsMoreAdapter.NewsItemHolder to views found by id under a
 * source view, and clears them again on unbind. The constructor looks up each id and casts the
 * view to the field's widget type. unbind can run only once: it nulls the stored target, so a
 * second call finds null and throws.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class NewsMoreAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NewsMoreAdapter.NewsItemHolder target;

  @UiThread
  public NewsMoreAdapter$NewsItemHolder_ViewBinding(NewsMoreAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not of the given class. The quoted field name is only used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_editor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tv_editor'", TextView.class);
    target.tv_viewnum = Utils.findRequiredViewAsType(source, R.id.tv_viewnum, "field 'tv_viewnum'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.iv_original = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'iv_original'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMoreAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding is
    // released.
    target.tv_title = null;
    target.tv_editor = null;
    target.tv_viewnum = null;
    target.iv_img = null;
    target.tv_time = null;
    target.ll_item = null;
    target.iv_original = null;
    target.ll_content = null;
  }
}
