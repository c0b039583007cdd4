/*
 * Connects DetailsActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id, assigns it to the activity, and sets debouncing click
 * listeners that forward to the activity's handlers. unbind reverses this: it nulls the activity's
 * fields, detaches every listener and drops the references it keeps.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Keeps the activity and each clickable view so unbind can later clear the fields and detach every
 * listener.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View tvHintView;

  private View ivShareView;

  private View ivbCollectionView;

  private View tvStateView;

  private View ivbEditorView;

  private View ivbFontView;

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the description string names the field in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'clickHint'");
    target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    tvHintView = view;
    // The debouncing listener ignores taps that follow one another in quick succession, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHint();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onShare'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivb_collection, "field 'ivb_collection' and method 'onCollection'");
    target.ivb_collection = Utils.castView(view, R.id.ivb_collection, "field 'ivb_collection'", ImageButton.class);
    ivbCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along because onCollection reads its selected state.
        target.onCollection(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'doSubscription'");
    target.tv_state = Utils.castView(view, R.id.tv_state, "field 'tv_state'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSubscription();
      }
    });
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", ImageView.class);
    target.ll_author = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'll_author'", LinearLayout.class);
    target.tv_loding = Utils.findRequiredViewAsType(source, R.id.tv_loding, "field 'tv_loding'", TextView.class);
    // These two views are bound only for clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ivb_editor, "method 'onEditor'");
    ivbEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditor();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivb_font, "method 'onFont'");
    ivbFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFont();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvHint = null;
    target.tvTitle = null;
    target.ll_head = null;
    target.iv_share = null;
    target.ivb_collection = null;
    target.tv_state = null;
    target.iv_user = null;
    target.iv_v = null;
    target.ll_author = null;
    target.tv_loding = null;

    // Listeners are removed after the fields are cleared, so the views no longer call back into
    // the released activity.
    tvHintView.setOnClickListener(null);
    tvHintView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivbCollectionView.setOnClickListener(null);
    ivbCollectionView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    ivbEditorView.setOnClickListener(null);
    ivbEditorView = null;
    ivbFontView.setOnClickListener(null);
    ivbFontView = null;
  }
}
