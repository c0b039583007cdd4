/*
 * Connects IndexFragment to its inflated layout. The constructor looks up five views by id,
 * assigns them to the fragment's fields, and wires the search, logo and more views to doSearch,
 * doIndex and doMore through debouncing click listeners. unbind undoes this once: it nulls those
 * fields and detaches the three listeners. IndexFragment keeps this binding as the Unbinder that
 * ButterKnife.bind returns and calls it from onDestroyView.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private IndexFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View searchView;

  private View logoView;

  private View moreView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, naming the quoted field, if the id is missing or
    // the view has another type. A layout change therefore surfaces here rather than later.
    target.magicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.fillTop = Utils.findRequiredView(source, R.id.fill_top, "field 'fillTop'");
    target.fill_pager = Utils.findRequiredView(source, R.id.fill_pager, "field 'fill_pager'");
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'doSearch'");
    searchView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a fast
    // double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSearch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "method 'doIndex'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doIndex(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'doMore'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doMore(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator2 = null;
    target.viewPager = null;
    target.ll_head = null;
    target.fillTop = null;
    target.fill_pager = null;

    // The anonymous listeners hold the fragment, so they are removed to stop the views keeping it
    // alive.
    searchView.setOnClickListener(null);
    searchView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
