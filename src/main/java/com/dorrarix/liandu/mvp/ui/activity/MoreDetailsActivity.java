package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrarix.liandu.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * A project's full description (route /public/moredetails, opened from 更多 in the intro section of
 * the project details with the text). No request is made.
 */
@Route(path = "/public/moredetails")
public class MoreDetailsActivity extends BaseActivity {

    public static final String EXTRA_PROJECT_CONTENT = "EXTRA_PROJECT_CONTENT";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_more_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_title.setText("简介");
        tv_content.setText(getIntent().getStringExtra(EXTRA_PROJECT_CONTENT));
    }
}
