/*
 * Fills the campaign screen's top bar fields and the share and explain buttons from the root view,
 * and wires those two buttons to doShare and doExplain. The header views inside the list are not
 * bound here; the activity looks them up itself after inflating the header. unbind throws on a
 * second call, then clears every field and listener this class set before releasing the base
 * ListBaseActivity_ViewBinding.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;

public class EventsCommonActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private EventsCommonActivity target;

  private View shareView;

  private View explainView;

  @UiThread
  public EventsCommonActivity_ViewBinding(final EventsCommonActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.fill_top = Utils.findRequiredView(source, R.id.fill_top, "field 'fill_top'");
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.v_h = Utils.findRequiredView(source, R.id.v_h, "field 'v_h'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The share view is both a field and a click target. It is found once, cast for the field with
    // castView, and also kept untyped so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_doshare, "field 'tv_doshare' and method 'doShare'");
    target.tv_doshare = Utils.castView(view, R.id.tv_doshare, "field 'tv_doshare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "field 'tv_explain' and method 'doExplain'");
    target.tv_explain = Utils.castView(view, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doExplain();
      }
    });
  }

  @Override
  public void unbind() {
    EventsCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fill_top = null;
    target.ll_head = null;
    target.v_h = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_doshare = null;
    target.tv_explain = null;

    shareView.setOnClickListener(null);
    shareView = null;
    explainView.setOnClickListener(null);
    explainView = null;

    super.unbind();
  }
}
