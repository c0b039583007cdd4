/*
 * Attaches the ten views of a project row to the fields of its holder and detaches them again.
 * Typed views are checked against their class as they are looked up. The two spacer views are
 * fetched without a type check because the holder keeps them as plain View. unbind clears its
 * holder reference before nulling the fields, so calling it a second time throws.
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
import com.willy.ratingbar.ScaleRatingBar;

import me.gujun.android.taggroup.TagGroup;

public class MyProjectAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, and that state is what the guard in unbind
   * tests.
   */
  private MyProjectAdapter.NewsItemHolder target;

  @UiThread
  public MyProjectAdapter$NewsItemHolder_ViewBinding(MyProjectAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw with a message naming the field,
    // so each field here needs a matching view in the project row layout.
    target.taggroup = Utils.findRequiredViewAsType(source, R.id.taggroup, "field 'taggroup'", TagGroup.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tv_startTime'", TextView.class);
    target.tv_focusNum = Utils.findRequiredViewAsType(source, R.id.tv_focusNum, "field 'tv_focusNum'", TextView.class);
    target.rb_rating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rb_rating'", ScaleRatingBar.class);
    // findRequiredView checks only that the view exists, which is enough for a field that is only
    // shown or hidden.
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_frst_top = Utils.findRequiredView(source, R.id.v_frst_top, "field 'v_frst_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind hit the exception above.
    this.target = null;

    target.taggroup = null;
    target.ll_item = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_score = null;
    target.tv_startTime = null;
    target.tv_focusNum = null;
    target.rb_rating = null;
    target.v_top = null;
    target.v_frst_top = null;
  }
}
