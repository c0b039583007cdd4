/*
 * Connects IndexItemFragment to its layout by looking up the list, empty view and notification
 * layout by id and assigning them to the fragment's fields. Each lookup fails at bind time if the
 * id is missing or the view has another type. unbind clears the target first, so a second call
 * throws, and then nulls the three fields. IndexItemFragment keeps this binding as its Unbinder
 * and calls it from onDestroyView.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IndexItemFragment_ViewBinding implements Unbinder {
  private IndexItemFragment target;

  @UiThread
  public IndexItemFragment_ViewBinding(IndexItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.rl_notification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rl_notification'", NotificationRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.rl_notification = null;
  }
}
