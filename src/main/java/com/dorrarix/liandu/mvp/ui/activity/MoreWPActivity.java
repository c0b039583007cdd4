package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail;
import com.dorrarix.liandu.mvp.ui.adapter.MoreWPAdapter;
import com.dorrarix.liandu.util.AppNavigator;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * All whitepapers of a project (route /public/morewp, opened from 更多 in the whitepaper section of
 * the project details with the whole list). A row opens its download link in the browser, as the
 * rows on the details page do. No request is made.
 */
@Route(path = "/public/morewp")
public class MoreWPActivity extends BaseActivity {

    /** Serializable List of ProjectDetail.WpBean. */
    public static final String EXTRA_PROJECT_DATALIST = "EXTRA_PROJECT_DATALIST";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_more_wp;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        TextView tv_title = findViewById(R.id.tv_title);
        RecyclerView list = findViewById(R.id.list);
        tv_title.setText("白皮书");
        List<ProjectDetail.WpBean> papers = (List<ProjectDetail.WpBean>) getIntent().getSerializableExtra(EXTRA_PROJECT_DATALIST);
        MoreWPAdapter adapter = new MoreWPAdapter(papers);
        adapter.setListener((view, paper) -> AppNavigator.openBrowser(this, paper.getDownloadUrl()));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
