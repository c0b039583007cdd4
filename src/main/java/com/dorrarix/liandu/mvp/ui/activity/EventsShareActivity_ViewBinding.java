/*
 * Connects the share screen's layout to EventsShareActivity. The constructor looks up nine display
 * views by id and stores them in the activity's fields. It then attaches debounced click listeners
 * to three icons, and all of them forward to the single onViewClicked(View) handler. The binding
 * keeps its own references to those three icons so that unbind() can detach their listeners. It
 * must be unbound at most once, because a second call throws.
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

public class EventsShareActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value is what marks the bindings as
   * already cleared.
   */
  private EventsShareActivity target;

  private View viewWechat;

  private View viewFriends;

  private View viewWeibo;

  /**
   * Every lookup here is required. If the layout lacks any of these ids, construction fails with
   * an exception that names the field or method from the description string.
   */
  @UiThread
  public EventsShareActivity_ViewBinding(final EventsShareActivity target, View source) {
    this.target = target;

    View view;
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ScrollView.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_succeed = Utils.findRequiredViewAsType(source, R.id.tv_succeed, "field 'tv_succeed'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_selfIntro = Utils.findRequiredViewAsType(source, R.id.tv_selfIntro, "field 'tv_selfIntro'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    // All three icons pass the clicked view through, so onViewClicked has to tell them apart by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_friends, "method 'onViewClicked'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsShareActivity target = this.target;
    // Guards against unbinding twice, because the target is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv_content = null;
    target.rl_share = null;
    target.ll_content = null;
    target.tv_succeed = null;
    target.iv_img = null;
    target.tv_nickname = null;
    target.tv_selfIntro = null;
    target.tv_comment = null;
    target.tv_tag = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so the
    // icons no longer hold it.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
  }
}
