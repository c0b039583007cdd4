/*
 * Attaches the six views of a subscribed-user row to the holder fields and detaches them again.
 * unbind clears its holder reference first, so a second call throws instead of running again.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class MySubscribeAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  private MySubscribeAdapter.NewsItemHolder target;

  @UiThread
  public MySubscribeAdapter$NewsItemHolder_ViewBinding(MySubscribeAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    // Fetched without a type check because the holder declares ll_item as a plain View, which is
    // all that setTag and the click listeners need.
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    // Each typed lookup throws, naming the field, if the id is missing from the layout or the view
    // has another class.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.tv_selfIntro = Utils.findRequiredViewAsType(source, R.id.tv_selfIntro, "field 'tv_selfIntro'", TextView.class);
    target.iv_v = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'iv_v'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared so the guard above catches any repeated call.
    this.target = null;

    target.ll_item = null;
    target.iv_user = null;
    target.tv_nickname = null;
    target.iv_star = null;
    target.tv_selfIntro = null;
    target.iv_v = null;
  }
}
