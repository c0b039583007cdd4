/*
 * Binds the activity's top-bar views into its package-visible fields and wires iv_share's click to
 * doShare through a debouncing listener; unbind clears them again. The constructor calls super
 * first so the list base class's views are bound too. Header views are not bound here, because the
 * activity looks them up from the inflated header.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;

public class UserDetailsActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  /**
   * Held only so unbind can clear the activity's fields; set to null once unbound.
   */
  private UserDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener from the share view.
   */
  private View viewIvShare;

  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fill_top = Utils.findRequiredView(source, R.id.fill_top, "field 'fill_top'");
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_head_acc = Utils.findRequiredViewAsType(source, R.id.ll_head_acc, "field 'll_head_acc'", LinearLayout.class);
    target.v_h = Utils.findRequiredView(source, R.id.v_h, "field 'v_h'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_user_top = Utils.findRequiredViewAsType(source, R.id.iv_user_top, "field 'iv_user_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_state_top = Utils.findRequiredViewAsType(source, R.id.tv_state_top, "field 'tv_state_top'", TextView.class);
    View view;
    // The failure description names both the field and the method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'doShare'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    // The debouncing listener collapses rapid repeated taps, so doShare is not run twice for one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
  }

  /**
   * A second call throws because target is already null; the fields here are cleared before
   * super.unbind clears the base ones.
   */
  @Override
  public void unbind() {
    UserDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fill_top = null;
    target.ll_head = null;
    target.ll_head_acc = null;
    target.v_h = null;
    target.iv_back = null;
    target.iv_user_top = null;
    target.tv_title = null;
    target.tv_state_top = null;
    target.iv_share = null;

    viewIvShare.setOnClickListener(null);
    viewIvShare = null;

    super.unbind();
  }
}
