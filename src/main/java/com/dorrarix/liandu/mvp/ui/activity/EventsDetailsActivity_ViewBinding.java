/*
 * Binds EventsDetailsActivity's annotated fields to views in the given source view and wires the
 * three click handlers: the header more icon to doShare, the comment text to doComment and the
 * apply button to doApply. Each required lookup fails with an error naming the field if the view
 * is missing or of the wrong type. unbind reverses the work once: it clears the activity's fields,
 * removes the listeners and drops its own references.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.tencent.smtt.sdk.WebView;

public class EventsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private EventsDetailsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners. The apply button has no
   * field on the activity, so this reference is the only one.
   */
  private View viewHeadMore;

  private View viewComment;

  private View viewApply;

  @UiThread
  public EventsDetailsActivity_ViewBinding(final EventsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_more, "field 'iv_head_more' and method 'doShare'");
    target.iv_head_more = Utils.castView(view, R.id.iv_head_more, "field 'iv_head_more'", ImageView.class);
    viewHeadMore = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShare();
      }
    });
    target.rl_load = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rl_load'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_detailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailAddress, "field 'tv_detailAddress'", TextView.class);
    target.tv_startAndend = Utils.findRequiredViewAsType(source, R.id.tv_startAndend, "field 'tv_startAndend'", TextView.class);
    target.tv_sponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'tv_sponsor'", TextView.class);
    target.v_webview = Utils.findRequiredViewAsType(source, R.id.v_webview, "field 'v_webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'doComment'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doComment();
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Only the click is bound here, with no field assignment, because the activity has no field
    // for the apply button.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'doApply'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_head_more = null;
    target.rl_load = null;
    target.ll_empty = null;
    target.iv_img = null;
    target.tv_content_title = null;
    target.tv_time = null;
    target.tv_country = null;
    target.tv_city = null;
    target.tv_price = null;
    target.tv_detailAddress = null;
    target.tv_startAndend = null;
    target.tv_sponsor = null;
    target.v_webview = null;
    target.tv_comment = null;
    target.tv_status = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewHeadMore.setOnClickListener(null);
    viewHeadMore = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
