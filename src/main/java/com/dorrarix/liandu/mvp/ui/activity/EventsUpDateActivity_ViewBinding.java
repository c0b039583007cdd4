/*
 * Connects EventsUpDateActivity's layout to its fields and click handlers. The constructor looks
 * up every bound view by id, and four of those views get debounced listeners that call doWx,
 * onUpDateImg, doShare and doExplain. A view that is both a field and a click target is found once
 * and then cast, so the same instance serves both roles. unbind() nulls the fields and detaches
 * the four listeners, and it throws if called a second time.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class EventsUpDateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value to detect a repeated call.
   */
  private EventsUpDateActivity target;

  /**
   * These four references exist only so that unbind() can remove the click listeners.
   */
  private View viewWx;

  private View viewImg;

  private View viewExplain;

  private View viewDoshare;

  /**
   * Every lookup is required. A missing id fails construction with an exception that names the
   * field or method from the description string, and castView fails the same way when the view has
   * another type.
   */
  @UiThread
  public EventsUpDateActivity_ViewBinding(final EventsUpDateActivity target, View source) {
    this.target = target;

    View view;
    // fill_top and v_h are kept as plain View, so no type cast is needed.
    target.fill_top = Utils.findRequiredView(source, R.id.fill_top, "field 'fill_top'");
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.v_h = Utils.findRequiredView(source, R.id.v_h, "field 'v_h'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'doWx'");
    target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    viewWx = view;
    // The debounced listener ignores a second tap that arrives before the main thread has moved
    // past the first, so a double tap does not call doWx twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doWx();
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.et_selfintro = Utils.findRequiredViewAsType(source, R.id.et_selfintro, "field 'et_selfintro'", EditText.class);
    target.iv_updata_img = Utils.findRequiredViewAsType(source, R.id.iv_updata_img, "field 'iv_updata_img'", ImageView.class);
    // Tapping the photo opens the chooser dialog in onUpDateImg.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onUpDateImg'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpDateImg();
      }
    });
    target.tv_nickname_number = Utils.findRequiredViewAsType(source, R.id.tv_nickname_number, "field 'tv_nickname_number'", TextView.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.tv_selfintro_number = Utils.findRequiredViewAsType(source, R.id.tv_selfintro_number, "field 'tv_selfintro_number'", TextView.class);
    target.tv_nickname_error = Utils.findRequiredViewAsType(source, R.id.tv_nickname_error, "field 'tv_nickname_error'", TextView.class);
    target.ll_selfintro = Utils.findRequiredViewAsType(source, R.id.ll_selfintro, "field 'll_selfintro'", LinearLayout.class);
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_doshare, "field 'tv_doshare' and method 'doShare'");
    target.tv_doshare = Utils.castView(view, R.id.tv_doshare, "field 'tv_doshare'", TextView.class);
    viewDoshare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShare();
      }
    });
    // tv_explain has no field in the activity, only this click handler.
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'doExplain'");
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doExplain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsUpDateActivity target = this.target;
    // A second unbind() call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fill_top = null;
    target.ll_head = null;
    target.v_h = null;
    target.iv_back = null;
    target.ll_wx = null;
    target.et_nickname = null;
    target.et_comment = null;
    target.et_selfintro = null;
    target.iv_updata_img = null;
    target.iv_img = null;
    target.tv_nickname_number = null;
    target.tv_comment_number = null;
    target.tv_selfintro_number = null;
    target.tv_nickname_error = null;
    target.ll_selfintro = null;
    target.ll_nickname = null;
    target.ll_comment = null;
    target.tv_doshare = null;

    // Removing the listeners before dropping the references ends the views' hold on the activity
    // through the listener classes.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewDoshare.setOnClickListener(null);
    viewDoshare = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
  }
}
