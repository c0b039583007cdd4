/*
 * Binds the single name label of a category row holder from its row view, throwing if tv_name is
 * missing or not a TextView. unbind() clears that field, and only once.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class CategoriesAdapter$OpinionItemHolder_ViewBinding implements Unbinder {
  private CategoriesAdapter.OpinionItemHolder target;

  @UiThread
  public CategoriesAdapter$OpinionItemHolder_ViewBinding(CategoriesAdapter.OpinionItemHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.OpinionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind() fail the check above.
    this.target = null;

    target.tv_name = null;
  }
}
