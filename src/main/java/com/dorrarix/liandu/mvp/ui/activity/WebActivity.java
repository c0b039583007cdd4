/*
 * In-app browser that loads the EXTRA_URL extra into an X5 WebView with JavaScript and DOM storage
 * enabled and copies each page title into tv_title. Links containing ".apk" are handed to an
 * external browser. Back steps through web history before closing the page, and onDestroy detaches
 * and destroys the web view. Tapping tv_hint hides it and reloads the page.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.util.AppNavigator;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/web")
public class WebActivity extends BaseActivity {

    public final static String EXTRA_URL = "EXTRA_URL";
    public final static String EXTRA_TITLE = "EXTRA_TITLE";
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private String url;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Shows the web view again and reloads the current page.
     */
    @OnClick(R.id.tv_hint)
    void clickHint() {
        mTvHint.setVisibility(View.INVISIBLE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.reload();
    }

    /**
     * Settings and clients are applied before loadUrl, so the first page already uses them.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        url = getIntent().getStringExtra(EXTRA_URL);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setMixedContentMode(-1);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
            }

            // The page's own title replaces the header text each time one is received.
            @Override
            public void onReceivedTitle(WebView view, String s) {
                tv_title.setText(s);
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Do not load pages whose certificate cannot be verified
                handler.cancel();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("url=>" + url);
                if (!TextUtils.isEmpty(url) && url.toLowerCase().indexOf(".apk") > 0) {
                    AppNavigator.openBrowser(WebActivity.this, url);
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, url);


            }
        });

        // A missing or empty extra loads nothing and leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web; //把layout资源id返回
    }

    /**
     * Back moves through the web view's history first and closes the activity only when there is
     * none.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    /**
     * The web view is detached from its parent before destroy(), and the field is set to null so a
     * second call does nothing.
     */
    private void releaseWebView() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.setTag(null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
