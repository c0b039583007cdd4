/*
 * Connects each view field of a grade-list row holder to the matching view in the row layout, and
 * later detaches them. The constructor looks up ten views by id inside the given root and stores
 * them on the holder. unbind drops its holder reference first and then nulls every field, so a
 * second call throws instead of clearing twice.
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

public class MyGradeAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is set to null once unbind runs, which is how a
   * repeated unbind is detected.
   */
  private MyGradeAdapter.NewsItemHolder target;

  @UiThread
  public MyGradeAdapter$NewsItemHolder_ViewBinding(MyGradeAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the layout lacks the id or the
    // view has another class, so the layout and the holder must stay in step.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.rb_rating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rb_rating'", ScaleRatingBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGradeAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tv_nickname = null;
    target.rb_rating = null;
    target.tv_score = null;
    target.tv_comment = null;
    target.tv_time = null;
    target.iv_user = null;
    target.ll_item = null;
    target.iv_img = null;
    target.tv_title = null;
    target.ll_more = null;
  }
}
