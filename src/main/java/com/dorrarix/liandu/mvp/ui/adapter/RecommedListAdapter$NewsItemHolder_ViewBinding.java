/*
 * Binds the views of one recommended-article row into a RecommedListAdapter.NewsItemHolder and
 * later detaches them. The constructor looks each id up under the row's root and writes the view
 * into the holder's package-visible fields. It fails at once if a view is missing or, for the
 * typed lookups, has the wrong type. unbind nulls the same eleven fields and clears its target, so
 * both methods must track the holder's @BindView fields.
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

public class RecommedListAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private RecommedListAdapter.NewsItemHolder target;

  @UiThread
  public RecommedListAdapter$NewsItemHolder_ViewBinding(RecommedListAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // ll_item and v_segmentation are taken as plain Views, so no type check applies to them.
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_editor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tv_editor'", TextView.class);
    target.tv_viewnum = Utils.findRequiredViewAsType(source, R.id.tv_viewnum, "field 'tv_viewnum'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_stick = Utils.findRequiredViewAsType(source, R.id.iv_stick, "field 'iv_stick'", ImageView.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.v_segmentation = Utils.findRequiredView(source, R.id.v_segmentation, "field 'v_segmentation'");
    target.iv_original = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'iv_original'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommedListAdapter.NewsItemHolder target = this.target;
    // A second call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tv_title = null;
    target.tv_editor = null;
    target.tv_viewnum = null;
    target.iv_img = null;
    target.tv_time = null;
    target.iv_stick = null;
    target.iv_hot = null;
    target.v_segmentation = null;
    target.iv_original = null;
    target.ll_content = null;
  }
}
