/*
 * Binds the five view fields of EventsCommonAdapter.NewsItemHolder to the matching views under
 * source, throwing if a view is missing or of another type, and sets them back to null in unbind.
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

public class EventsCommonAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a later unbind sees null and throws
   * IllegalStateException.
   */
  private EventsCommonAdapter.NewsItemHolder target;

  @UiThread
  public EventsCommonAdapter$NewsItemHolder_ViewBinding(EventsCommonAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // ll_share is looked up as a LinearLayout, so the layout must use that class or a subclass for
    // this id, or the lookup fails.
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsCommonAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_share = null;
    target.tv_share = null;
    target.iv_img = null;
    target.tv_nickname = null;
    target.tv_comment = null;
  }
}
