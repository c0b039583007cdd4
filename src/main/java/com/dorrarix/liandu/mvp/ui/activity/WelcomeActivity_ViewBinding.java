/*
 * Finds WelcomeActivity's version label, guide pager, start and welcome layouts, three indicator
 * dots, indicator bar and finish button in a source view, and stores them in the activity's
 * fields. The finish button also gets a debounced click listener that calls onOk(). Each lookup
 * throws if the id is absent or the view has the wrong type, so the layout must hold all nine.
 * unbind() nulls every field and detaches the listener, and works only once.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View finishView;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.rl_star = Utils.findRequiredViewAsType(source, R.id.rl_star, "field 'rl_star'", RelativeLayout.class);
    target.rl_welcome = Utils.findRequiredViewAsType(source, R.id.rl_welcome, "field 'rl_welcome'", RelativeLayout.class);
    // The dots are bound as plain View with no cast, so any view type in the layout fits.
    target.v_indicator1 = Utils.findRequiredView(source, R.id.v_indicator1, "field 'v_indicator1'");
    target.v_indicator2 = Utils.findRequiredView(source, R.id.v_indicator2, "field 'v_indicator2'");
    target.v_indicator3 = Utils.findRequiredView(source, R.id.v_indicator3, "field 'v_indicator3'");
    target.rl_indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_indicator'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onOk'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    // Kept so unbind() can clear the listener; the activity's btn_finish field is nulled
    // separately.
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind() throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.mViewPager = null;
    target.rl_star = null;
    target.rl_welcome = null;
    target.v_indicator1 = null;
    target.v_indicator2 = null;
    target.v_indicator3 = null;
    target.rl_indicator = null;
    target.btn_finish = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
