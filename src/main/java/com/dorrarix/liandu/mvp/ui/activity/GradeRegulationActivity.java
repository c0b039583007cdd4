/*
 * Shows the grading rules page in an X5 WebView under the "评分建议与标准" title, with a button that
 * opens the arithmetic page through ARouter. If loading fails, the WebView is hidden and a hint
 * view is shown in its place. Tapping the hint hides it again and reloads the page. The MVP view
 * methods for loading do nothing here, and messages go to a snackbar.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.NewsView;
import com.dorrarix.liandu.di.component.DaggerGradeRegulationComponent;
import com.dorrarix.liandu.di.factory.GradeRegulationModule;
import com.dorrarix.liandu.mvp.presenter.GradeRegulationPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/graderegulation")
public class GradeRegulationActivity extends BaseActivity<GradeRegulationPresenter> implements NewsView {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_title)
    TextView tv_titile;

    /**
     * Opens the arithmetic page by its route path; no extras are passed.
     */
    @OnClick(R.id.btn_arithmetic) public void doAarithmetic() {
        ARouter.getInstance().build("/public/gradearithmetic").navigation();
    }

    /**
     * Reverses the error state set in onReceivedError and tries the page again.
     */
    @OnClick(R.id.tv_hint) void clickHint(){
        mTvHint.setVisibility(View.INVISIBLE);
        mWebView.setVisibility(View.VISIBLE);
        // reload repeats the last load, which here is the rules URL set in initData.
        mWebView.reload();
    }



    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Dagger builds the component from the app component and a module holding this view, then
        // injects the presenter into this activity.
        DaggerGradeRegulationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .gradeRegulationModule(new GradeRegulationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_grade_regulation; //设置用于 Activity 的 View 在屏幕中的布局，通过参数 savedInstanceState 获取之前保存的部分信息
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_titile.setText("评分建议与标准");
        // The client has to be set before loadUrl so that the first load already reports its
        // errors here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error swaps the page for the tap-to-retry hint; errorCode and
                // description are not shown to the user.
                mWebView.setVisibility(View.INVISIBLE);
                mTvHint.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true reports the URL as handled, so links tapped inside the page do
                // not navigate the WebView.
                return true;
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The default handling cancels loading on certificate errors.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });
        mWebView.loadUrl("https://www.ratingportal.example/app/project/rate-standard");
    }
    /**
     * No loading indicator is shown; the WebView loads on its own and does not go through the
     * presenter.
     */
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }
    @Override
    public void killMyself() {
        finish();
    }
}
