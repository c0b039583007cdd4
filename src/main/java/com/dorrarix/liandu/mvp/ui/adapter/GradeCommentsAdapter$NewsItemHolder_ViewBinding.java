/*
 * Connects the eight views of one grade-comment item to GradeCommentsAdapter.NewsItemHolder by id,
 * including its ScaleRatingBar, and unbind() sets them back to null. The constructor must succeed
 * before setData reads the fields, and unbind may be called only once.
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
import com.willy.ratingbar.ScaleRatingBar;

public class GradeCommentsAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private GradeCommentsAdapter.NewsItemHolder target;

  @UiThread
  public GradeCommentsAdapter$NewsItemHolder_ViewBinding(GradeCommentsAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or its view has another type.
    // rb_rating must therefore be a ScaleRatingBar in the layout.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.rb_rating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rb_rating'", ScaleRatingBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    // v_top is found without a type check, so any view class is accepted for this id.
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeCommentsAdapter.NewsItemHolder target = this.target;
    // A repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nickname = null;
    target.rb_rating = null;
    target.tv_score = null;
    target.tv_comment = null;
    target.tv_time = null;
    target.iv_user = null;
    target.ll_item = null;
    target.v_top = null;
  }
}
