/*
 * Binds the account screen's views to an AccountFragment and routes their clicks to its handler
 * methods, using Butter Knife. The constructor looks up each required view in the inflated source
 * layout and writes fifteen of them into the fragment's fields. It attaches a debouncing click
 * listener to twelve views and keeps each of those views in a private field. unbind undoes both
 * steps once: it nulls the fragment's view fields, then detaches and forgets every listener view,
 * and a second call throws.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks this binding as already released.
   */
  private AccountFragment target;

  /**
   * Each clickable view is kept so unbind can remove the listener attached here; all of them
   * except tv_more are bound only for clicks and have no field in the fragment.
   */
  private View moreView;
  private View shareCodeView;
  private View loginView;
  private View commentView;
  private View collectView;
  private View contributeView;
  private View settingView;
  private View attentionView;
  private View subscriptionView;
  private View newsView;
  private View fansView;
  private View authenticationView;

  /**
   * Must run on the UI thread with source as the fragment's inflated root. The lookups throw if an
   * id is absent, and the description string names the field or method in that error; the typed
   * lookups also throw if the view has another class.
   */
  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable lookup before the view is stored in its
    // own field.
    View view;
    target.ll_oklogin = Utils.findRequiredViewAsType(source, R.id.ll_oklogin, "field 'll_oklogin'", LinearLayout.class);
    target.tv_noLogin = Utils.findRequiredViewAsType(source, R.id.tv_noLogin, "field 'tv_noLogin'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_selfIntro = Utils.findRequiredViewAsType(source, R.id.tv_selfIntro, "field 'tv_selfIntro'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_articleNum = Utils.findRequiredViewAsType(source, R.id.tv_articleNum, "field 'tv_articleNum'", TextView.class);
    target.tv_readNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tv_readNum'", TextView.class);
    target.tv_fansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tv_fansNum'", TextView.class);
    target.tv_authenticStatus = Utils.findRequiredViewAsType(source, R.id.tv_authenticStatus, "field 'tv_authenticStatus'", TextView.class);
    target.ll_author = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'll_author'", LinearLayout.class);
    target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", ImageView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    // tv_more is looked up once and serves as both a field and a click target, so its description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'doMore'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    moreView = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not this.target, so the handler would
        // still reach the fragment after unbind if the listener were left attached.
        target.doMore();
      }
    });
    target.iv_authenticStatus = Utils.findRequiredViewAsType(source, R.id.iv_authenticStatus, "field 'iv_authenticStatus'", ImageView.class);
    // small_icon is bound as a plain View, so no type check is made.
    target.small_icon = Utils.findRequiredView(source, R.id.small_icon, "field 'small_icon'");
    // From here on, views are bound only for their clicks; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_share_code, "method 'doShareCode'");
    shareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShareCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'doLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'doComment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'doCollect'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contribute, "method 'doContribute'");
    contributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doContribute();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'doSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'doAttention'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscription, "method 'doSubscription'");
    subscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'doMyNews'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMyNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'doMyFans'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doMyFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'doAuthentication'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAuthentication();
      }
    });
  }

  /**
   * Reads the target into a local so this.target can be cleared before the fields are nulled; a
   * second call finds null and throws, so unbind may run only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views of a layout that is being torn down; any
    // later use of them in the fragment gets null.
    target.ll_oklogin = null;
    target.tv_noLogin = null;
    target.tv_nickname = null;
    target.tv_selfIntro = null;
    target.iv_user = null;
    target.tv_articleNum = null;
    target.tv_readNum = null;
    target.tv_fansNum = null;
    target.tv_authenticStatus = null;
    target.ll_author = null;
    target.iv_v = null;
    target.iv_star = null;
    target.tv_more = null;
    target.iv_authenticStatus = null;
    target.small_icon = null;

    // Each listener is detached before its field is cleared, because the listener captures the
    // fragment and would otherwise keep it reachable from the view.
    moreView.setOnClickListener(null);
    moreView = null;
    shareCodeView.setOnClickListener(null);
    shareCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    contributeView.setOnClickListener(null);
    contributeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    subscriptionView.setOnClickListener(null);
    subscriptionView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
  }
}
