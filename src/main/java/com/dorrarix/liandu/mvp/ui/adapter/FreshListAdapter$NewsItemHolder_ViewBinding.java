/*
 * Connects the views of one fresh-list item to a FreshListAdapter.NewsItemHolder, and later
 * disconnects them. The constructor finds each view by id in the item's root view and stores it in
 * the matching holder field. unbind() sets those same fields to null, so the holder stops holding
 * the views. setData reads these fields, so construction has to succeed before any bind, and
 * unbind may run only once per binding.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class FreshListAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private FreshListAdapter.NewsItemHolder target;

  @UiThread
  public FreshListAdapter$NewsItemHolder_ViewBinding(FreshListAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the layout lacks the id, or the view has another type,
    // ButterKnife throws with the quoted field name in the message. The item layout must therefore
    // keep all eleven ids with these widget types.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_top_time = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tv_top_time'", TextView.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_oppose = Utils.findRequiredViewAsType(source, R.id.tv_oppose, "field 'tv_oppose'", TextView.class);
    target.ll_oppose = Utils.findRequiredViewAsType(source, R.id.ll_oppose, "field 'll_oppose'", LinearLayout.class);
    target.ll_agree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
    target.tv_agree_hint = Utils.findRequiredViewAsType(source, R.id.tv_agree_hint, "field 'tv_agree_hint'", TextView.class);
    target.tv_oppose_hint = Utils.findRequiredViewAsType(source, R.id.tv_oppose_hint, "field 'tv_oppose_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreshListAdapter.NewsItemHolder target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields are nulled, so the binding also drops its own reference to
    // the holder.
    this.target = null;

    target.tv_content = null;
    target.tv_share = null;
    target.tv_time = null;
    target.tv_top_time = null;
    target.rl_group = null;
    target.tv_agree = null;
    target.tv_oppose = null;
    target.ll_oppose = null;
    target.ll_agree = null;
    target.tv_agree_hint = null;
    target.tv_oppose_hint = null;
  }
}
