/*
 * Binds the events holder's single container view from the row view and sets it back to null on
 * unbind.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class NewsAdapter$EventsCommonItemHolder_ViewBinding implements Unbinder {
  private NewsAdapter.EventsCommonItemHolder target;

  @UiThread
  public NewsAdapter$EventsCommonItemHolder_ViewBinding(NewsAdapter.EventsCommonItemHolder target,
      View source) {
    this.target = target;

    target.ll_events = Utils.findRequiredViewAsType(source, R.id.ll_events, "field 'll_events'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.EventsCommonItemHolder target = this.target;
    // The first unbind sets target to null, so a repeated call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_events = null;
  }
}
