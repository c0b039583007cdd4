/*
 * Binds the seven view fields of an OpinionAdapter.OpinionItemHolder to views found by id under a
 * source view, and clears them on unbind. Each lookup is cast to the field's widget type. unbind
 * nulls the stored target first, so a second call throws IllegalStateException.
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

public class OpinionAdapter$OpinionItemHolder_ViewBinding implements Unbinder {
  private OpinionAdapter.OpinionItemHolder target;

  @UiThread
  public OpinionAdapter$OpinionItemHolder_ViewBinding(OpinionAdapter.OpinionItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the found view is not the given class.
    // The quoted name only labels the error.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionAdapter.OpinionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its view references after unbinding.
    target.iv_type = null;
    target.iv_user = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_tag2 = null;
    target.tv_tag1 = null;
    target.tv_nickname = null;
  }
}
