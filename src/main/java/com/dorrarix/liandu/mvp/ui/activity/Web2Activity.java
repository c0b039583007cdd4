/*
 * Minimal page that loads the URL from the EXTRA_URL extra into a Tencent X5 WebView bound by
 * ButterKnife. It applies no web view settings and no dependency injection.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.sdk.WebView;

public class Web2Activity extends BaseActivity {

    public final static String EXTRA_URL = "EXTRA_URL";
    public final static String EXTRA_TITLE = "EXTRA_TITLE";
    @BindView(R.id.v_webview)
    WebView v_webview;
    private String url;

    /**
     * Nothing is injected, so the body is empty.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(EXTRA_URL);
        // Loads whatever string the extra holds, without checking it.
        v_webview.loadUrl(url);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web2; //把layout资源id返回
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
