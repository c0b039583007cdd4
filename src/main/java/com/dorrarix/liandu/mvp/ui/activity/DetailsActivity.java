/*
 * Displays one article in a WebView under an author header, and lets the reader bookmark it,
 * subscribe to the author, comment, change the font size and share it. The article is identified
 * either by a data Uri carrying an "id" query parameter or by intent extras: parseIntent fills
 * mediaId and url, and initData and onNewIntent then pass them to the presenter and the WebView.
 * The presenter answers through the DetailsView callbacks, which set the selected state of the
 * bookmark button and the subscribe label. The click handlers later read that selected state to
 * choose between adding and removing. The font size lives in SPUtils under PreferenceKeys.fontKey
 * and is pushed into the page through toApp.changeFSize. A non-null dataUri marks a Uri launch,
 * which makes back and close go to the home screen.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.DetailsView;
import com.dorrarix.liandu.di.component.DetailsActivityComponentImpl;
import com.dorrarix.liandu.di.factory.DetailsModule;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.model.entity.UserDetailsByNew;
import com.dorrarix.liandu.mvp.presenter.DetailsPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.AffirmDialog;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.JsBridge;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.simple.eventbus.Subscriber;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/details")
public class DetailsActivity extends BaseActivity<DetailsPresenter> implements DetailsView {

    /**
     * Extra keys that parseIntent reads only when the intent has no data Uri; a missing media id
     * becomes 0 and a missing url stays null.
     */
    public static final String EXTRA_MEDIAID = "EXTRA_MEDIAID";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_URL = "EXTRA_URL";
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.ivb_collection)
    ImageButton ivb_collection;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iv_user)
    ImageView iv_user;
    @BindView(R.id.iv_v)
    ImageView iv_v;
    @BindView(R.id.ll_author)
    LinearLayout ll_author;
    @BindView(R.id.tv_loding)
    TextView tv_loding;
    /**
     * Kept as a field, not a local, so onDestroy can dismiss it if it is still showing.
     */
    CustomDialog shareDialog;
    private ImageLoader imageLoader;
    /**
     * Set only by onUserDetails; doSubscription takes the author's id from it.
     */
    private UserDetailsByNew userDetails;

    /**
     * 当前文章Id
     */
    private int mediaId;

    /**
     * 文章链接
     */
    private String url;

    /**
     * Non-null only when the screen was opened through a data Uri; onKeyDown and onFinish use it
     * to send the user to the home screen instead of just closing.
     */
    private Uri dataUri;
    /**
     * Serves doSubscription as the confirmation step before unsubscribing; its affirm listener is
     * replaced on every such click.
     */
    private AffirmDialog loadingDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here: parseIntent must run before setMediaId, initWebView and
        // checkCollect, because all three read mediaId or url.
        loadingDialog = new AffirmDialog(this);
        //设置背景透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        iv_share.setVisibility(View.VISIBLE);

        parseIntent(getIntent());
        mPresenter.setMediaId(mediaId);
        initWebView();
        // The bookmark button stays disabled and unselected until isCollect reports the real
        // state, so a tap cannot act on this placeholder state.
        ivb_collection.setEnabled(false);
        ivb_collection.setSelected(false);
        mPresenter.checkCollect(mediaId);
        // On API 23 and later, the author strip shows only once the page has scrolled at least
        // 125dp (375 px on a density-3 screen) and hides again above that point. On older versions
        // no scroll listener is available, so it is always visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 参数分别是x轴、y轴的滚动值，x轴、y轴旧的滚动值
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY >= ConvertUtils.dp2px(125)) {
                        ll_author.setVisibility(View.VISIBLE);
                    } else {
                        ll_author.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }else{
            ll_author.setVisibility(View.VISIBLE);
        }

    }

    private void initWebView() {
        // JavaScript and DOM storage are turned on because the page script calls the "listener"
        // bridge and the app calls toApp.changeFSize in the page.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setMixedContentMode(-1);
        }
        // Appends a fixed token to the default user agent, giving "<default UA>
        // NEWSREADER-Android/1.0.0".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + String.format("NEWSREADER-Android/%s", "1.0.0"));

        // 初始化JSBridge
        JsBridge jsBridge = new JsBridge(this, ImageActivity.class);
        // Exposes the JsBridge to page scripts under the global name "listener".
        mWebView.addJavascriptInterface(jsBridge, "listener");

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Falls back to key 1 when no size has been stored yet. This value is applied
                // after every page finish, so reloads and pages loaded from onNewIntent also get
                // the saved size.
                int fontKey = SPUtils.getInstance().getInt(PreferenceKeys.fontKey, 1);
                DetailsActivity.this.mWebView.loadUrl("javascript:toApp.changeFSize("+fontKey+")");
                // Closes the loading dialog that was opened just before loadUrl.
                hideLoading();
            }

            // On a load error the WebView is hidden and the tap-to-retry hint is shown; clickHint
            // reverses both steps and reloads.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String
                    s1) {
                LogUtils.i("onReceivedError");
                mWebView.setVisibility(View.INVISIBLE);
                mTvHint.setVisibility(View.VISIBLE);
            }

            // HTTP error responses are only logged; the page stays visible and no hint is shown.
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest
                    webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                LogUtils.i("onReceivedHttpError");
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest
                    webResourceRequest, WebResourceError webResourceError) {

                super.onReceivedError(webView, webResourceRequest, webResourceError);
                mWebView.setVisibility(View.INVISIBLE);
                mTvHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler
                    sslErrorHandler, SslError sslError) {
                // 证书错误时交由默认实现取消加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                if ((url.toLowerCase().indexOf("http:") >= 0) || (url.toLowerCase().indexOf("https:") >= 0)) {
                    AppNavigator.openWebPage(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // 网页加载进度

            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {

            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                LogUtils.i("onShowCustomView");
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onShowCustomView(View view, int requestedOrientation,
                                         IX5WebChromeClient.CustomViewCallback callback) {
                LogUtils.i("onShowCustomView222");
                super.onShowCustomView(view, requestedOrientation, callback);
            }
        });

        // The loading dialog appears only when there is a url to load; with an empty url the
        // WebView stays blank and no dialog is shown.
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            mWebView.loadUrl(url);
        }
    }

    /**
     * Receives bus events; only action code 9 makes it request the author details for the current
     * article again, and all other codes are ignored.
     */
    @Subscriber
    private void updateAction(EventBusAction action){
        if(action.getAction() == 9){
            mPresenter.loadUserDetails(mediaId);
        }
    }

    /**
     * Retry path for a failed load: restores the WebView's visibility and reloads the current
     * page.
     */
    @OnClick({R.id.tv_hint})
    void clickHint() {
        mTvHint.setVisibility(View.INVISIBLE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.reload();
    }

    @Override
    public void showLoading() {
        showAlert();
    }

    @Override
    public void hideLoading() {
        dismissAlert();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message must not be null; a null message fails here before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        LogUtils.e("自杀");
        finish();
    }

    @Override
    public void isCollect(boolean isCollect) {
        ivb_collection.setEnabled(true);
        ivb_collection.setSelected(isCollect);
    }

    /**
     * The bookmark state changes only on success; the fail callbacks below just show the message
     * and leave the selection unchanged.
     */
    @Override
    public void doCollectSucceed() {
        ivb_collection.setSelected(true);
    }

    @Override
    public void doCollectFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void deleteCollectSucceed() {
        ivb_collection.setSelected(false);
    }

    @Override
    public void deleteCollectFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void doCommentSucceed() {
        ToastUtils.showShort("评论成功");
    }

    @Override
    public void doCommentFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void doSubscribeSucceed(int relationType) {
        tv_state.setSelected(true);
        // A relationType of 0 or 1 picks the label; any other value leaves the text unchanged but
        // still marks the label as selected.
        if(relationType == 0){
            tv_state.setText("已订阅");
        }else if(relationType == 1){
            tv_state.setText("相互订阅");
        }
        ToastUtils.showShort("订阅成功");
    }

    @Override
    public void doSubscribeFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void deleteSubscribeSucceed() {
        tv_state.setSelected(false);
        tv_state.setText("订阅");
        ToastUtils.showShort("取消订阅成功");
    }

    @Override
    public void deleteSubscribeFail(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick({R.id.ivb_collection})
    public void onCollection(View view) {
        if(AppNavigator.ensureLoggedIn(this)){
            if (view.isSelected()) {
                mPresenter.deleteCollect(mediaId);
            } else {
                mPresenter.addCollect(mediaId);
            }
        }
    }

    @OnClick({R.id.tv_state})
    public void doSubscription() {
        if(AppNavigator.ensureLoggedIn(this)){
            if (tv_state.isSelected()) {
                loadingDialog.setAffirmListener(view -> {
                    mPresenter.deleteSubscribe(userDetails.getUser().getId());
                    loadingDialog.dismiss();
                });
                loadingDialog.show();
            } else {
                mPresenter.subscribe2(userDetails.getUser().getId());
            }
        }

    }

    @OnClick({R.id.ivb_editor})
    public void onEditor() {
        if(AppNavigator.ensureLoggedIn(this)){
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setLayout(R.layout.detail_editor_dialog);
            builder.setFocusViewId(R.id.et_content);
            builder.setBottomAnimated(true);
            builder.setFullWidth();
            CustomDialog dialog = builder.show();

            dialog.addTextChangedListener(R.id.et_content, new TextWatcher() {
                private CharSequence lastText;
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Keeps the text after each change, so afterTextChanged can compare its length
                    // with the 500-character limit.
                    lastText = charSequence;
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //设置发表颜色
                    if (editable.toString().length() > 0) {
                        dialog.setTextColor(R.id.tv_save, getResources().getColor(R.color.color_ff893c));
                    } else {
                        dialog.setTextColor(R.id.tv_save, getResources().getColor(R.color.color_96969a));
                    }

                    dialog.setText(R.id.tv_number, editable.toString().length() + "/" + 500);

                    EditText mEditText = (EditText) dialog.findView(R.id.et_content);
                    // 监听文字框
                    selectionStart = mEditText.getSelectionStart();
                    selectionEnd = mEditText.getSelectionEnd();
                    // Removes the overflow just before the cursor. For example, a paste that
                    // leaves 503 characters with the cursor at 120 gives excess 3 and deletes
                    // [117, 120). The text is then set again and the cursor is put back at the
                    // saved end offset.
                    if (lastText.length() > 500) {
                        int excess = lastText.length() - 500;
                        editable.delete(selectionStart - excess, selectionEnd);
                        int tempSelection = selectionEnd;
                        dialog.setText(R.id.et_content, editable);
                        mEditText.setSelection(tempSelection);
                    }
                }
            });
            // Publishing uses the trimmed text; text that is empty or only whitespace shows a
            // toast and keeps the dialog open.
            dialog.setOnClickListener(R.id.tv_save, v -> {
                if (TextUtils.isEmpty(((EditText) dialog.findView(R.id.et_content)).getText().toString().trim())) {
                    ToastUtils.showShort("评论内容不能为空");
                } else {
                    mPresenter.publishComment(mediaId, ((EditText) dialog.findView(R.id.et_content)).getText().toString().trim());
                    dialog.dismiss();
                }
            });
        }

    }

    @OnClick({R.id.ivb_font})
    public void onFont() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.detail_font_dialog);
        builder.setBottomAnimated(true);
        builder.setFullWidth();
        CustomDialog dialog = builder.show();

        dialog.setOnClickListener(R.id.tv_cancel, v -> {
            dialog.dismiss();
        });

        // 字体大小，checkId为选中按钮的序号
        int key = SPUtils.getInstance().getInt(PreferenceKeys.fontKey, 1);
        // The stored key and the radio index do not line up: key 0 maps to index 1, key 1 to index
        // 0, key 2 to index 2, and any other key to index 0.
        int checkId = 0;
        if(key == 0){
            checkId = 1;
        }else if(key == 1){
            checkId = 0;
        }else if(key == 2){
            checkId = 2;
        }
        dialog.setOnCheckedChangeListener(R.id.radioGroup_sex_id, checkId, (radioGroup, checkedId) -> {
            RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
            String fontSize = radioButton.getText().toString();
            // The key comes from the button's label text: "中" gives 1, "大" gives 0, "超大" gives 2.
            // An unrecognised label leaves it at 0.
            int fontKey = 0;
            if("中".equals(fontSize)){
                fontKey = 1;
            }else if("大".equals(fontSize)){
                fontKey = 0;
            }else if ("超大".equals(fontSize)){
                fontKey = 2;
            }

            SPUtils.getInstance().put(PreferenceKeys.fontKey, fontKey);
            mWebView.loadUrl("javascript:toApp.changeFSize("+fontKey+")");
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //获取按下的键值
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //获取事件
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // For a Uri launch, back also calls navigateHome; the event is then still passed
                // to the superclass.
                if (dataUri!=null){
                    AppNavigator.navigateHome(this);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent!=null){
            parseIntent(intent);
            ivb_collection.setEnabled(false);
            ivb_collection.setSelected(false);
            mPresenter.checkCollect(mediaId);
            mPresenter.loadUserDetails(mediaId);
            showLoading();
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Author details are requested again each time the screen resumes, so the header and
        // subscription label are refreshed whenever it comes back to the foreground.
        mPresenter.loadUserDetails(mediaId);
    }

    @OnClick(R.id.iv_share)
    public void onShare() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.detail_share_dialog);
        builder.setBottomAnimated(true);
        builder.setFullWidth();
        shareDialog = builder.show();

        shareDialog.setOnClickListener(R.id.tv_cancel, v -> {
            shareDialog.dismiss();
        });
        shareDialog.setOnClickListener(R.id.ll_wechat, v -> {
            mPresenter.shareWithImage(Wechat.Name);
            shareDialog.dismiss();
        });
        shareDialog.setOnClickListener(R.id.ll_friends, v -> {
            mPresenter.shareWithImage(WechatMoments.Name);
            shareDialog.dismiss();
        });
        shareDialog.setOnClickListener(R.id.ll_weibo, v -> {
            mPresenter.shareWithImage(SinaWeibo.Name);
            shareDialog.dismiss();
        });
        shareDialog.setOnClickListener(R.id.ll_link, v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(url);
            ToastUtils.showShort("链接已成功复制到剪贴板");
            shareDialog.dismiss();
        });
    }

    @Override
    public void onFinish(View view) {
        if (dataUri!=null){
            AppNavigator.navigateHome(this);
        }else{
            finish();
        }
    }

    @Override
    public void onUserDetails(UserDetailsByNew userDetailsBean) {
        this.userDetails = userDetailsBean;
        Account.UserBean user = userDetailsBean.getUser();
        if(user!=null){
            tvTitle.setText(user.getNickname());
            if (!TextUtils.isEmpty(user.getHeadImage())) {
                ImageConfigImpl.Builder configBuilder = ImageConfigImpl.builder();
                configBuilder.transformation(new CircleCrop());
                configBuilder.placeholder(R.drawable.user_img);
                configBuilder.url(user.getHeadImage());
                configBuilder.imageView(iv_user);
                imageLoader.loadImage(this, configBuilder.build());
            } else {
                iv_user.setImageResource(R.drawable.user_img);
            }

            if (user.getAuthor() != null) {
                //作者类型默认1是普通用户2是官方认证作者
                if (user.getAuthor().getType() == 1) {
                    //普通用户
                    tv_state.setVisibility(View.GONE);
                    iv_v.setVisibility(View.GONE);
                } else if (user.getAuthor().getType() == 2) {
                    //官方作者
                    Account.UserBean userBean = AppNavigator.getUserBean(this);
                    if(userBean!=null && userBean.getId() == user.getId()){
                        tv_state.setVisibility(View.GONE);
                    }else {
                        tv_state.setVisibility(View.VISIBLE);
                    }

                    //订阅状态 0是已订阅1是相互订阅,其他为未订阅
                    if (userDetailsBean.isSubscribe() == 0) {
                        tv_state.setText("已订阅");
                        tv_state.setSelected(true);
                    } else if (userDetailsBean.isSubscribe() == 1) {
                        tv_state.setText("相互订阅");
                        tv_state.setSelected(true);
                    } else {
                        tv_state.setSelected(false);
                        tv_state.setText("订阅");
                    }
                    iv_v.setVisibility(View.VISIBLE);
                } else{
                    tv_state.setVisibility(View.GONE);
                }
            }
        }else{
            iv_user.setVisibility(View.INVISIBLE);
            tv_state.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
            ll_author.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        /** 释放原生的WebView*/
        releaseWebView();
        if(shareDialog!=null&&shareDialog.isShowing()){
            shareDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 释放原生的WebView
     */
    private void releaseWebView() {
        // Removes the WebView from its parent before destroy. The null assignment makes any later
        // call to this method skip the block.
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
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DetailsActivityComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new DetailsModule(this))
                .build()
                .inject(this);
    }

    private void parseIntent(Intent intent) {
        // For a Uri launch, the "id" query parameter is parsed as an int, e.g. id=42 gives mediaId
        // 42 and a url built from the fixed template ending in /42. A missing or non-numeric id
        // calls navigateHome, and mediaId and url keep their earlier values.
        dataUri = intent.getData();
        if (dataUri != null) {
            String id = dataUri.getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                try {
                    mediaId = Integer.valueOf(id);
                    url = String.format("https://www.newsreader.example/app/news/%s", mediaId);
                } catch (NumberFormatException e) {
                    AppNavigator.navigateHome(this);
                }

            } else {
                AppNavigator.navigateHome(this);
            }
        } else {
            mediaId = intent.getIntExtra(EXTRA_MEDIAID, 0);
            url = intent.getStringExtra(EXTRA_URL);
        }
    }
}
