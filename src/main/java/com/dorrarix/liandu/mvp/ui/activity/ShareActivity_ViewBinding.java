/*
 * Binds a ShareActivity to the views under a source view and sends clicks on the Wechat, friends
 * and Weibo icons to the activity's onViewClicked. The constructor fills every view field on the
 * target and registers the three click listeners. unbind later nulls those fields and detaches the
 * listeners. The target field and the three stored click views are the state the two methods
 * share, so unbind works only after construction and only once.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Points at the bound activity until unbind runs. Null then marks the binding as cleared.
   */
  private ShareActivity target;

  /**
   * This field and the next two are kept only so unbind can remove the click listeners from these
   * same view objects.
   */
  private View viewWechat;

  private View viewFriends;

  private View viewWeibo;

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has the
    // wrong type. The quoted description is used only in that error message.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    // For clickable views the lookup runs once. The result is then cast into the field, remembered
    // for unbind, and given a listener, all through the shared local view.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    viewWechat = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears the listener. DebouncingOnClickListener passes a click on through
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This block follows the same find, cast, remember and listen steps as the Wechat icon, with
    // the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_friends, "field 'ivFriends' and method 'onViewClicked'");
    target.ivFriends = Utils.castView(view, R.id.iv_friends, "field 'ivFriends'", ImageView.class);
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onViewClicked'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_oppose = Utils.findRequiredViewAsType(source, R.id.tv_oppose, "field 'tv_oppose'", TextView.class);
    // These two fields are plain View lookups with no cast, so any view type at these ids is
    // accepted.
    target.v_agree = Utils.findRequiredView(source, R.id.v_agree, "field 'v_agree'");
    target.v_oppose = Utils.findRequiredView(source, R.id.v_oppose, "field 'v_oppose'");
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind call fails here instead of dereferencing already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding no longer holds the
    // activity.
    this.target = null;

    target.svContent = null;
    target.ivWechat = null;
    target.ivFriends = null;
    target.ivWeibo = null;
    target.tv_date = null;
    target.tv_content = null;
    target.iv_code = null;
    target.tv_agree = null;
    target.tv_oppose = null;
    target.v_agree = null;
    target.v_oppose = null;
    target.ll_content = null;
    target.ll_bottom = null;
    target.rl_top = null;
    target.ll_top = null;
    target.ll_progress = null;

    // Removing the listeners breaks the view-to-activity link held by the anonymous listeners.
    // Each view is then nulled after its listener is removed.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
  }
}
