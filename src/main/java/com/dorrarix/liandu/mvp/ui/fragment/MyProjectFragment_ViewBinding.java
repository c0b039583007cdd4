/*
 * Finds the project fragment's list and empty view in its layout and assigns them to its fields.
 * unbind nulls both fields, and it can be called only once.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyProjectFragment_ViewBinding implements Unbinder {
  private MyProjectFragment target;

  @UiThread
  public MyProjectFragment_ViewBinding(MyProjectFragment target, View source) {
    this.target = target;

    // Throws if R.id.list is absent or is not an XRecyclerView; the quoted name appears in the
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here makes a repeated unbind hit the exception above.
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
