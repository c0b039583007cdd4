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

/**
 * Binds the ten views of a collected-item row, and each lookup throws if its id is missing from
 * the row layout. Click and long-click listeners are not bound here; setData(data, position) sets them
 * on every bind.
 */
public class CollectAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private CollectAdapter.NewsItemHolder target;

  @UiThread
  public CollectAdapter$NewsItemHolder_ViewBinding(CollectAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_editor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tv_editor'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Bound as a plain View because only its tag and listeners are used.
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.iv_stick = Utils.findRequiredViewAsType(source, R.id.iv_stick, "field 'iv_stick'", ImageView.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.tv_viewnum = Utils.findRequiredViewAsType(source, R.id.tv_viewnum, "field 'tv_viewnum'", TextView.class);
    target.iv_original = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'iv_original'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.NewsItemHolder target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_editor = null;
    target.iv_img = null;
    target.tv_time = null;
    target.ll_item = null;
    target.iv_stick = null;
    target.iv_hot = null;
    target.tv_viewnum = null;
    target.iv_original = null;
    target.ll_content = null;
  }
}
