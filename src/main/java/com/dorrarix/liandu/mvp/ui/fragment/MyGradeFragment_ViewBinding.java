/*
 * Finds the list and the empty view in the fragment's inflated layout and assigns them to the
 * fragment's fields. unbind clears both fields, and it can run only once.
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

public class MyGradeFragment_ViewBinding implements Unbinder {
  private MyGradeFragment target;

  @UiThread
  public MyGradeFragment_ViewBinding(MyGradeFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or not of the given type; the quoted field name is used in
    // that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
