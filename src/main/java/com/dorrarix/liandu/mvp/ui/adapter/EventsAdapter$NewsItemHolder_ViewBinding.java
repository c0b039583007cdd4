/*
 * Fills the eight view fields of EventsAdapter.NewsItemHolder from views found by id under source
 * and clears them in unbind. Each lookup throws if its id is missing, and the typed lookups also
 * throw if the view is not the declared widget class.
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

public class EventsAdapter$NewsItemHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind checks it first, so a second call throws
   * IllegalStateException rather than running twice.
   */
  private EventsAdapter.NewsItemHolder target;

  @UiThread
  public EventsAdapter$NewsItemHolder_ViewBinding(EventsAdapter.NewsItemHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // ll_item is a plain View field, so this lookup checks only that the view is present, not its
    // widget type.
    target.ll_item = Utils.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsAdapter.NewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_img = null;
    target.ll_item = null;
    target.tv_time = null;
    target.tv_country = null;
    target.tv_city = null;
    target.tv_price = null;
    target.tv_status = null;
  }
}
