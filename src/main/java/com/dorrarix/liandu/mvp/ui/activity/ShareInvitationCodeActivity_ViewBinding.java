/*
 * Binds ShareInvitationCodeActivity's invitation image and its three share icons to views under a
 * source view. It sends clicks on the icons to the activity's onViewClicked. The constructor fills
 * the fields and listeners. unbind nulls the fields and removes the listeners, and it may run only
 * once.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class ShareInvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards is what makes a repeat unbind throw.
   */
  private ShareInvitationCodeActivity target;

  /**
   * These three views are stored only so unbind can detach their listeners. Declaration order
   * differs from binding order, which has no effect.
   */
  private View viewWeibo;

  private View viewFriends;

  private View viewWechat;

  @UiThread
  public ShareInvitationCodeActivity_ViewBinding(final ShareInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a non-ImageView here throws IllegalStateException, and the quoted field name
    // appears in the error message.
    target.mIvInvitationCode = Utils.findRequiredViewAsType(source, R.id.iv_share_invitation_code, "field 'mIvInvitationCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    viewWechat = view;
    // Each listener captures target. All three route to the same onViewClicked, which tells the
    // icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_friends, "field 'mIvFriends' and method 'onViewClicked'");
    target.mIvFriends = Utils.castView(view, R.id.iv_friends, "field 'mIvFriends'", ImageView.class);
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'mIvWeibo' and method 'onViewClicked'");
    target.mIvWeibo = Utils.castView(view, R.id.iv_weibo, "field 'mIvWeibo'", ImageView.class);
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInvitationCodeActivity target = this.target;
    // Guards against a second call, which would otherwise hit already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvInvitationCode = null;
    target.mIvWechat = null;
    target.mIvFriends = null;
    target.mIvWeibo = null;

    // Removing the listeners drops the views' indirect reference to the activity before the stored
    // views are nulled.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
  }
}
