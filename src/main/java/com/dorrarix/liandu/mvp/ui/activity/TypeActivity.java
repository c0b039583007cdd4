/*
 * Activity that shows the activity_type layout and does nothing else. initView only returns that
 * layout id, and initData and setupActivityComponent are empty.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;

import com.dorrarix.liandu.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class TypeActivity extends BaseActivity {

  @Override
  public void initData(Bundle savedInstanceState) {}

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_type;
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }
}
