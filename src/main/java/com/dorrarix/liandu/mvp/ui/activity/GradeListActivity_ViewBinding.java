/*
 * Extends the base list binding to bind the grade list's recycler view, empty view and title, and
 * to send debounced clicks on the grade button to doGrade. The superclass binds first in the
 * constructor. unbind clears this class's fields and listener before calling super.unbind, and
 * throws if the bindings were already cleared.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GradeListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private GradeListActivity target;

  private View gradeButton;

  @UiThread
  public GradeListActivity_ViewBinding(final GradeListActivity target, View source) {
    // The base binding runs first, so fields it handles are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", XEmptyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_grade, "method 'doGrade'");
    // No activity field holds the button; the view is kept only so unbind can remove its listener.
    gradeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doGrade();
      }
    });
  }

  @Override
  public void unbind() {
    GradeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_empty = null;
    target.tv_title = null;

    gradeButton.setOnClickListener(null);
    gradeButton = null;

    // Called last, after this class has cleared its own bindings.
    super.unbind();
  }
}
