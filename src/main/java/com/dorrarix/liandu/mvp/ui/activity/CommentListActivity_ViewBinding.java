/*
 * Connects CommentListActivity's fields and its click handler to views in the inflated layout,
 * after the parent binding has done the same for the base class. The constructor looks up four
 * views by id and type, failing when one is absent, and routes btn_comment clicks to doComment
 * through a debouncing listener. unbind reverses this once: it nulls the fields, detaches the
 * click listener and then lets the parent unbind.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommentListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private CommentListActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View commentButton;

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_notification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rl_notification'", NotificationRefreshLayout.class);
    // The description names the bound method and appears in the error if the button is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'doComment'");
    commentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doComment();
      }
    });
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.tv_title = null;
    target.rl_notification = null;

    // Removing the listener drops its anonymous class's reference to the activity.
    commentButton.setOnClickListener(null);
    commentButton = null;

    super.unbind();
  }
}
