/*
 * Butter Knife binding that fills EventsFragment's six view fields from its inflated layout. The
 * constructor finds each view by id and checks its class, throwing if one is absent. unbind clears
 * the target and nulls the same fields.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_interior = Utils.findRequiredViewAsType(source, R.id.rb_interior, "field 'rb_interior'", RadioButton.class);
    target.rb_external = Utils.findRequiredViewAsType(source, R.id.rb_external, "field 'rb_external'", RadioButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'refreshLayout'", NotificationRefreshLayout.class);
  }

  /**
   * The target is read into a local and cleared first, so a repeat call finds null and throws
   * instead of nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.rb_all = null;
    target.rb_interior = null;
    target.rb_external = null;
    target.refreshLayout = null;
  }
}
