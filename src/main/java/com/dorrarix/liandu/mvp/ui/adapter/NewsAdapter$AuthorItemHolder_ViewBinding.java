/*
 * Fills the author row holder's container and switch-over text from the row view, and clears both
 * in unbind. A binding can be unbound only once, because target is cleared before the fields are.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class NewsAdapter$AuthorItemHolder_ViewBinding implements Unbinder {
  private NewsAdapter.AuthorItemHolder target;

  @UiThread
  public NewsAdapter$AuthorItemHolder_ViewBinding(NewsAdapter.AuthorItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from source
    // or the view is not the given class.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_switchover = Utils.findRequiredViewAsType(source, R.id.tv_switchover, "field 'tv_switchover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.AuthorItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_switchover = null;
  }
}
