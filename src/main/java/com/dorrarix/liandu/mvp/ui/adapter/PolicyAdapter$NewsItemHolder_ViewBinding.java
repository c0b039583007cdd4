/*
 * Binds the eleven view fields of a PolicyAdapter.NewsItemHolder to views found by id under a
 * source view, and clears them on unbind. Fields declared as a specific widget are looked up with
 * a type check. Fields declared as plain View use the untyped lookup. unbind nulls the stored
 * target before clearing, so calling it twice throws IllegalStateException.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class PolicyAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private PolicyAdapter.NewsItemHolder target;

  @UiThread
  public PolicyAdapter$NewsItemHolder_ViewBinding(PolicyAdapter.NewsItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the stated class. The
    // quoted field name appears only in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ll_item, v_first and v_top are plain View fields, so findRequiredView only checks that the
    // id exists and does no cast.
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_MM_dd = Utils.findRequiredViewAsType(source, R.id.tv_MM_dd, "field 'tv_MM_dd'", TextView.class);
    target.ll_grouping = Utils.findRequiredViewAsType(source, R.id.ll_grouping, "field 'll_grouping'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.v_first = Utils.findRequiredView(source, R.id.v_first, "field 'v_first'");
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.ll_foot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'll_foot'", LinearLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's hold on the row's views.
    target.tv_title = null;
    target.iv_img = null;
    target.tv_time = null;
    target.ll_item = null;
    target.tv_MM_dd = null;
    target.ll_grouping = null;
    target.rl_content = null;
    target.v_first = null;
    target.v_top = null;
    target.ll_foot = null;
    target.tv_comment = null;
  }
}
