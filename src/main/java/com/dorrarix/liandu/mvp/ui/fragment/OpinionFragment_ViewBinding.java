/*
 * Binds OpinionFragment's list and empty layout by id when constructed. It fails at once if either
 * view is missing or has the wrong type, and unbind clears both fields again.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OpinionFragment_ViewBinding implements Unbinder {
  private OpinionFragment target;

  @UiThread
  public OpinionFragment_ViewBinding(OpinionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of silently running again.
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
