/*
 * Connects each view field of CommentAdapter.OpinionItemHolder to its view in a row layout, and
 * later clears those fields again. The constructor looks up every id under source with
 * Utils.findRequiredView or findRequiredViewAsType, which fail on a missing or wrongly typed view.
 * It then writes each result into the holder's package-visible fields, and unbind sets the same
 * nine fields back to null.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class CommentAdapter$OpinionItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private CommentAdapter.OpinionItemHolder target;

  @UiThread
  public CommentAdapter$OpinionItemHolder_ViewBinding(CommentAdapter.OpinionItemHolder target,
      View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_article = Utils.findRequiredViewAsType(source, R.id.iv_article, "field 'iv_article'", ImageView.class);
    // ll_item is declared as a plain View in the holder, so this lookup checks only that the id
    // exists, not the widget class.
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_article = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tv_article'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.OpinionItemHolder target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_nickname = null;
    target.tv_content = null;
    target.iv_article = null;
    target.ll_item = null;
    target.tv_article = null;
    target.tv_date = null;
    target.ll_new = null;
    target.iv_del = null;
  }
}
