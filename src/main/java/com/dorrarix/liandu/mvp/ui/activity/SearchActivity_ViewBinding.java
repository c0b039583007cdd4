/*
 * Connects SearchActivity's annotated fields and handlers to views in the inflated layout, on top
 * of the base list screen's own bindings. The constructor looks up each required view, which fails
 * if an id is missing or has the wrong type, and wires the editor-action and click listeners to
 * the activity's methods. unbind reverses all of this and must be called only once.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import me.gujun.android.taggroup.TagGroup;

public class SearchActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the listeners without looking the views up again.
   */
  private View etKeyView;
  private View cancelView;
  private View delDataView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The base list screen's fields are bound first, so anything it exposes exists before this
    // class's own lookups.
    super(target, source);
    this.target = target;

    target.tag_hot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tag_hot'", TagGroup.class);
      target.tag_history = Utils.findRequiredViewAsType(source, R.id.tag_history, "field 'tag_history'", TagGroup.class);
    target.svIndex = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'svIndex'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
      // Uses one lookup for both the field and the listener, so the editor action is attached to
      // exactly the view stored in et_key.
      View view = Utils.findRequiredView(source, R.id.et_key, "field 'et_key' and method 'onSearch'");
      target.et_key = Utils.castView(view, R.id.et_key, "field 'et_key'", EditText.class);
      etKeyView = view;
      ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
              return target.onSearch(p0, p1, p2);
          }
      });
      target.rl_notification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rl_notification'", RelativeLayout.class);
      target.v_history = Utils.findRequiredView(source,R.id.v_history,"field 'v_history'");
      target.ll_history = Utils.findRequiredViewAsType(source,R.id.ll_history,"field 'll_history'", LinearLayout.class);

      view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
      cancelView = view;
      // The debouncing listener drops rapid repeat taps, so a double tap on cancel or delete runs
      // the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onCancel();
          }
      });
      view = Utils.findRequiredView(source, R.id.iv_del, "method 'onDelData'");
      delDataView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onDelData();
          }
      });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails fast instead of nulling fields on an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_hot = null;
    target.tag_history = null;
    target.svIndex = null;
    target.mRecyclerView = null;
    target.et_key = null;
    target.rl_notification = null;
    target.v_history = null;
    target.ll_history = null;


      ((TextView) etKeyView).setOnEditorActionListener(null);
      etKeyView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;
      delDataView.setOnClickListener(null);
      delDataView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
