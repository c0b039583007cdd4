/*
 * Binds MyNewsActivity's own list, empty view and title after the base bindings. The parent
 * constructor runs first, then each of the three fields is looked up by id, and each lookup fails
 * with its description if the view is missing or of the wrong type. unbind sets the three fields
 * to null and then hands off to the parent, and a second call throws.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyNewsActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private MyNewsActivity target;

  @UiThread
  public MyNewsActivity_ViewBinding(MyNewsActivity target, View source) {
    super(target, source);

    this.target = target;

    // These assignments write MyNewsActivity's own fields, which hide the base fields of the same
    // name; any binding of the base fields happens in super.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNewsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.tv_title = null;

    super.unbind();
  }
}
