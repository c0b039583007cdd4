/*
 * Butter Knife binding that fills FreshFragment's five view fields by id from the inflated layout,
 * throwing if a view is missing or has another class. No click listeners are attached, so unbind
 * only has to null the fields.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FreshFragment_ViewBinding implements Unbinder {
  private FreshFragment target;

  @UiThread
  public FreshFragment_ViewBinding(FreshFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    target.tv_top_time = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tv_top_time'", TextView.class);
    target.rl_notification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rl_notification'", NotificationRefreshLayout.class);
  }

  /**
   * A second call finds the target already null and throws. Nulling the fields stops the fragment
   * from holding views of the old layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    FreshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.rl_group = null;
    target.tv_top_time = null;
    target.rl_notification = null;
  }
}
