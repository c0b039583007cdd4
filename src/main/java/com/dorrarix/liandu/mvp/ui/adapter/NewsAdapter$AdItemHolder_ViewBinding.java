/*
 * Finds the ad row's click area and image inside the inflated row view and stores them in the
 * holder's fields. unbind later sets both fields back to null so the holder stops pointing at the
 * row's views.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class NewsAdapter$AdItemHolder_ViewBinding implements Unbinder {
  private NewsAdapter.AdItemHolder target;

  @UiThread
  public NewsAdapter$AdItemHolder_ViewBinding(NewsAdapter.AdItemHolder target, View source) {
    this.target = target;

    target.rl_item = Utils.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.AdItemHolder target = this.target;
    // The first unbind sets target to null, so any second call ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.iv_img = null;
  }
}
