/*
 * Wires the four view fields of CommentListAdapter.OpinionItemHolder to views found by id under
 * source, failing on a missing or mistyped view, and sets them back to null in unbind. After the
 * first unbind the target reference is null, so any further unbind throws IllegalStateException.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class CommentListAdapter$OpinionItemHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private CommentListAdapter.OpinionItemHolder target;

  @UiThread
  public CommentListAdapter$OpinionItemHolder_ViewBinding(CommentListAdapter.OpinionItemHolder target,
      View source) {
    this.target = target;

    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAdapter.OpinionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_nickname = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}
