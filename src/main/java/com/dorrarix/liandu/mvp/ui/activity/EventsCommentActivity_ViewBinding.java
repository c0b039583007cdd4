/*
 * Fills the comment screen's list, empty view, title and notification fields from the root view,
 * and routes taps on the comment button to doComment; unbind reverses both. The
 * ListBaseActivity_ViewBinding constructor runs first. Its unbind runs last, after this class has
 * cleared its own fields and its listener.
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

public class EventsCommentActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private EventsCommentActivity target;

  private View commentView;

  @UiThread
  public EventsCommentActivity_ViewBinding(EventsCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_notification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rl_notification'", NotificationRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'doComment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doComment();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field. The local is still usable for
    // nulling the activity's fields, and the cleared field lets a repeated call fail the null
    // check.
    EventsCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.tv_title = null;
    target.rl_notification = null;

    commentView.setOnClickListener(null);
    commentView = null;

    super.unbind();
  }
}
