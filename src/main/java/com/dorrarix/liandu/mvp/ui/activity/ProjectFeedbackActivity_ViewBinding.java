/*
 * Binds ProjectFeedbackActivity's title, its two input fields and its OK button from source by id,
 * and routes clicks on the button to doSave through a debouncing listener. The button view is kept
 * in viewOk so unbind can remove that listener. unbind clears the four activity fields and throws
 * if called a second time.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class ProjectFeedbackActivity_ViewBinding implements Unbinder {
  private ProjectFeedbackActivity target;

  private View viewOk;

  @UiThread
  public ProjectFeedbackActivity_ViewBinding(final ProjectFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_project_name = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'et_project_name'", EditText.class);
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    // The button is looked up once and then cast, so the field, viewOk and the listener all refer
    // to the same view. A missing id or a view that is not a Button throws here.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'doSave'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured activity, so after unbind only the listener removal stops this call.
        target.doSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_project_name = null;
    target.et_contact = null;
    target.btn_ok = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
