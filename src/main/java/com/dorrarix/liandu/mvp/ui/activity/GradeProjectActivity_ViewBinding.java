/*
 * Binds the grading screen's views onto a GradeProjectActivity using ButterKnife's Utils, and
 * routes taps on the finish button and the header "more" text to the activity's doFinish and
 * doRegulation methods. The constructor fills the activity's view fields from the given source
 * view and keeps the two clickable views so that unbind can detach their listeners. unbind then
 * clears every field it set and may run only once per binding.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class GradeProjectActivity_ViewBinding implements Unbinder {
  private GradeProjectActivity target;

  /**
   * Kept separately from the target's btn_finish field so unbind can still reach the view and
   * remove its click listener after that field is nulled.
   */
  private View finishView;

  private View headMoreView;

  @UiThread
  public GradeProjectActivity_ViewBinding(final GradeProjectActivity target, View source) {
    this.target = target;

    View view;
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rb_wpScore = Utils.findRequiredViewAsType(source, R.id.rb_wpScore, "field 'rb_wpScore'", ScaleRatingBar.class);
    target.rb_busScore = Utils.findRequiredViewAsType(source, R.id.rb_busScore, "field 'rb_busScore'", ScaleRatingBar.class);
    target.rb_techScore = Utils.findRequiredViewAsType(source, R.id.rb_techScore, "field 'rb_techScore'", ScaleRatingBar.class);
    target.rb_groupScore = Utils.findRequiredViewAsType(source, R.id.rb_groupScore, "field 'rb_groupScore'", ScaleRatingBar.class);
    target.rb_powerScore = Utils.findRequiredViewAsType(source, R.id.rb_powerScore, "field 'rb_powerScore'", ScaleRatingBar.class);
    target.rb_mediaScore = Utils.findRequiredViewAsType(source, R.id.rb_mediaScore, "field 'rb_mediaScore'", ScaleRatingBar.class);
    target.tv_wpScore = Utils.findRequiredViewAsType(source, R.id.tv_wpScore, "field 'tv_wpScore'", TextView.class);
    target.tv_busScore = Utils.findRequiredViewAsType(source, R.id.tv_busScore, "field 'tv_busScore'", TextView.class);
    target.tv_techScore = Utils.findRequiredViewAsType(source, R.id.tv_techScore, "field 'tv_techScore'", TextView.class);
    target.tv_groupScore = Utils.findRequiredViewAsType(source, R.id.tv_groupScore, "field 'tv_groupScore'", TextView.class);
    target.tv_powerScore = Utils.findRequiredViewAsType(source, R.id.tv_powerScore, "field 'tv_powerScore'", TextView.class);
    target.tv_mediaScore = Utils.findRequiredViewAsType(source, R.id.tv_mediaScore, "field 'tv_mediaScore'", TextView.class);
    // The finish view is looked up once and then used three ways: cast into btn_finish, kept for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'doFinish'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    finishView = view;
    // DebouncingOnClickListener ignores a second click that arrives in the same frame, so doFinish
    // is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doFinish();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Follows the same lookup, cast, keep and listen steps as the finish button, but taps call
    // doRegulation.
    view = Utils.findRequiredView(source, R.id.tv_head_more, "field 'tv_head_more' and method 'doRegulation'");
    target.tv_head_more = Utils.castView(view, R.id.tv_head_more, "field 'tv_head_more'", TextView.class);
    headMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRegulation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // on a half-cleared activity.
    this.target = null;

    target.tv_number = null;
    target.et_content = null;
    target.rb_wpScore = null;
    target.rb_busScore = null;
    target.rb_techScore = null;
    target.rb_groupScore = null;
    target.rb_powerScore = null;
    target.rb_mediaScore = null;
    target.tv_wpScore = null;
    target.tv_busScore = null;
    target.tv_techScore = null;
    target.tv_groupScore = null;
    target.tv_powerScore = null;
    target.tv_mediaScore = null;
    target.btn_finish = null;
    target.checkBox = null;
    target.tv_title = null;
    target.tv_head_more = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    finishView.setOnClickListener(null);
    finishView = null;
    headMoreView.setOnClickListener(null);
    headMoreView = null;
  }
}
