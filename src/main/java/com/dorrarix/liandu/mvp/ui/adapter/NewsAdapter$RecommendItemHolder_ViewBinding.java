/*
 * Binds the recommendation row's six views (click area, title, image, original badge, time and
 * editor) into the holder. unbind sets each one back to null, so the holder no longer references
 * the row once it is released.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class NewsAdapter$RecommendItemHolder_ViewBinding implements Unbinder {
  private NewsAdapter.RecommendItemHolder target;

  @UiThread
  public NewsAdapter$RecommendItemHolder_ViewBinding(NewsAdapter.RecommendItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field text when source lacks the
    // id. The row's layout must therefore contain all six ids.
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_original = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'iv_original'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_editor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tv_editor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.RecommendItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because this line has already cleared target.
    this.target = null;

    target.ll_item = null;
    target.tv_title = null;
    target.iv_img = null;
    target.iv_original = null;
    target.tv_time = null;
    target.tv_editor = null;
  }
}
