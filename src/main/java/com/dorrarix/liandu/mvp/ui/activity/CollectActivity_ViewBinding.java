/*
 * Binds CollectActivity's list, empty view and title. It extends ListBaseActivity_ViewBinding, so
 * the base class fields are bound and cleared by the parent binding.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    // The parent binding runs first, so base class fields are set before this class's fields.
    super(target, source);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.tv_title = null;

    // This class clears its own fields first and then lets the parent clear the base fields, the
    // reverse of the constructor's order.
    super.unbind();
  }
}
