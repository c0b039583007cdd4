/*
 * Binds ImageActivity's pager and counter views through ButterKnife and calls onSave when the save
 * view is tapped. It keeps the save view so that unbind can remove its listener after clearing the
 * activity's fields.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View saveView;

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // The save view is used only for its click and gets no activity field; saveView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  /**
   * Throws if called twice, and nulls the target first so the activity is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tv_size = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
