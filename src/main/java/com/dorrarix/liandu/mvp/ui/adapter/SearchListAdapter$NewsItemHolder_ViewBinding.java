/*
 * Binds the views of one search-result row into a SearchListAdapter.NewsItemHolder and later
 * detaches them. The constructor looks each id up under the row's root and writes the view into
 * the holder's package-visible fields. It fails at once if a view is missing or, for the typed
 * lookups, has the wrong type. unbind nulls the same ten fields, so both methods must track the
 * holder's @BindView fields.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class SearchListAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private SearchListAdapter.NewsItemHolder target;

  @UiThread
  public SearchListAdapter$NewsItemHolder_ViewBinding(SearchListAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_editor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tv_editor'", TextView.class);
    target.tv_viewnum = Utils.findRequiredViewAsType(source, R.id.tv_viewnum, "field 'tv_viewnum'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_stick = Utils.findRequiredViewAsType(source, R.id.iv_stick, "field 'iv_stick'", ImageView.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    // ll_item is looked up as a plain View, so its type is not checked.
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_original = Utils.findRequiredViewAsType(source, R.id.iv_original, "field 'iv_original'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListAdapter.NewsItemHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_editor = null;
    target.tv_viewnum = null;
    target.iv_img = null;
    target.tv_time = null;
    target.iv_stick = null;
    target.iv_hot = null;
    target.ll_item = null;
    target.ll_content = null;
    target.iv_original = null;
  }
}
