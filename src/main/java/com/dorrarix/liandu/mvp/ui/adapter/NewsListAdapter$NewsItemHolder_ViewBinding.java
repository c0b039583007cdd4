/*
 * Binds the title TextView of NewsListAdapter's row holder from the row view and nulls it on
 * unbind. A second unbind throws, because target is already null by then.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class NewsListAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.NewsItemHolder target;

  @UiThread
  public NewsListAdapter$NewsItemHolder_ViewBinding(NewsListAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if tv_title is missing from the row or is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
