/*
 * Binds MyAttentionActivity's two radio buttons from a source view and routes their checked-change
 * events to switProject and switGrade, and unbind undoes all of this. The handlers can fire only
 * after the constructor has attached the listeners. unbind may run only once, because it clears
 * target and throws on a second call.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrarix.liandu.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  /**
   * Kept so unbind can detach the listener from the same view after the activity's field has been
   * set to null.
   */
  private View projectButtonView;
  private View gradeButtonView;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no rb_project.
    view = Utils.findRequiredView(source, R.id.rb_project, "field 'rb_project' and method 'switProject'");
    target.rb_project = Utils.castView(view, R.id.rb_project, "field 'rb_project'", RadioButton.class);
    projectButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switProject(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_grade, "field 'rb_grade' and method 'switGrade'");
    target.rb_grade = Utils.castView(view, R.id.rb_grade, "field 'rb_grade'", RadioButton.class);
    gradeButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switGrade(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_project = null;
    target.rb_grade = null;

    ((CompoundButton) projectButtonView).setOnCheckedChangeListener(null);
    projectButtonView = null;
    ((CompoundButton) gradeButtonView).setOnCheckedChangeListener(null);
    gradeButtonView = null;
  }
}
