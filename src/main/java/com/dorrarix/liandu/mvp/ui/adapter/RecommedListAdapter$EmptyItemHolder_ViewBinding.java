/*
 * Binds the single title view of a RecommedListAdapter empty-result row and detaches it again. The
 * constructor fails if the layout lacks a TextView with id tv_title. unbind nulls that field and
 * throws if it is called a second time.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class RecommedListAdapter$EmptyItemHolder_ViewBinding implements Unbinder {
  private RecommedListAdapter.EmptyItemHolder target;

  @UiThread
  public RecommedListAdapter$EmptyItemHolder_ViewBinding(RecommedListAdapter.EmptyItemHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommedListAdapter.EmptyItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
