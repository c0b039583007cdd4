/*
 * Shows one fixed web page in an in-app WebView under a title, with a hint view that acts as the
 * retry control. A load error swaps the WebView for the hint, and tapping the hint swaps them back
 * and reloads. The loading callbacks are empty, so no progress indicator appears while the page
 * loads.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.ProfileView;
import com.dorrarix.liandu.di.component.DaggerGradeArithmeticComponent;
import com.dorrarix.liandu.di.factory.GradeArithmeticModule;
import com.dorrarix.liandu.mvp.presenter.GradeArithmeticPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/gradearithmetic")
public class GradeArithmeticActivity extends BaseActivity<GradeArithmeticPresenter> implements ProfileView {
    /**
     * Hidden while the page shows. onReceivedError makes it visible, and it then acts as the retry
     * button.
     */
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_title)
    TextView tv_titile;

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * INVISIBLE keeps the hint's space in the layout. reload() repeats the last request, which is
     * the page that failed.
     */
    @OnClick(R.id.tv_hint)
    void clickHint(){
        mTvHint.setVisibility(View.INVISIBLE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.reload();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_grade_arithmetic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_titile.setText("评估算法");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself rather than handing it
                // to another app.
                return false;
            }

            // Any load error hides the WebView and shows the hint. Nothing switches back until the
            // user taps the hint.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mWebView.setVisibility(View.INVISIBLE);
                mTvHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时不继续加载页面
                super.onReceivedSslError(view, sslErrorHandler, sslError);
            }
        });
        // Loads the page once at start. Later loads come only from links or from the retry tap.
        mWebView.loadUrl("https://www.portal.example/app/project/rate-alg");
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Messages go to a snackbar here, whereas the event form uses a toast.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component with a module holding this view, and injects its
        // presenter.
        DaggerGradeArithmeticComponent
                .builder()
                .appComponent(appComponent)
                .gradeArithmeticModule(new GradeArithmeticModule(this))
                .build()
                .inject(this);
    }
}
