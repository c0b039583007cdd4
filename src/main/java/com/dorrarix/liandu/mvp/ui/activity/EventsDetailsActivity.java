/*
 * Shows one event's details. initData sets up the embedded WebView, reads the event id from the
 * intent and asks the presenter to load it; detailsEvents then fills the views and stores the
 * event in a field. That stored event is shared by the rest of the screen: the WebView's
 * page-finished hook injects its intro into a fixed rich-text page, and the apply, share and
 * comment click handlers do nothing until it is set. The loading and error callbacks switch a
 * loading area and an empty/error view.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.EventDetailView;
import com.dorrarix.liandu.di.component.DaggerEventsDetailsComponent;
import com.dorrarix.liandu.di.factory.EventsDetailsModule;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.dorrarix.liandu.mvp.presenter.EventsDetailsPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Date;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/eventsdetails")
public class EventsDetailsActivity extends BaseActivity<EventsDetailsPresenter> implements EventDetailView {


    private ImageLoader imageLoader;
    /**
     * Null until detailsEvents runs. onPageFinished, doApply, doShare and doComment all check it
     * before use.
     */
    Events.ListBean event;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head_more)
    ImageView iv_head_more;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;
    @BindView(R.id.rl_load)
    RelativeLayout rl_load;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_detailAddress)
    TextView tv_detailAddress;
    @BindView(R.id.tv_startAndend)
    TextView tv_startAndend;
    @BindView(R.id.tv_sponsor)
    TextView tv_sponsor;
    @BindView(R.id.v_webview)
    WebView v_webview;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Intent extra key for the event id read in initData.
     */
    public static final String EXTRA_AID = "aid";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_events_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // JavaScript must be on, because the intro is delivered by calling a script function in
        // the loaded page rather than by loading HTML directly.
        WebSettings webSettings = v_webview.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setDomStorageEnabled(true);

        v_webview.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {

                // The page at the fixed rich-text URL is loaded only from detailsEvents, after the
                // event field is assigned, so the event is normally present here. Without an intro
                // the script still runs with an empty string, so the page renders an empty body.
                if (event != null && !TextUtils.isEmpty(event.getIntro())) {
                    // The intro goes inside a single-quoted JavaScript literal, so it must pass
                    // through escapeJsString first. A raw apostrophe would end the literal early.
                    v_webview.loadUrl("javascript:toApp.renderRich('" + escapeJsString(event.getIntro()) + "')");
                } else {
                    v_webview.loadUrl("javascript:toApp.renderRich('')");
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true stops the WebView from following any link itself. Every
                // navigation the page starts is handed to AppNavigator.openWebPage.
                LogUtils.i("URL" + s);
                AppNavigator.openWebPage(s);
                return true;
            }
        });


        iv_head_more.setVisibility(View.VISIBLE);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        tv_title.setText("活动详情");
        // Defaults to 0 when the extra is missing, and that value is still sent to the presenter.
        int aid = getIntent().getIntExtra(EXTRA_AID, 0);
        mPresenter.loadEventDetails(aid);
    }

    private static String escapeJsString(String value) {
        // The extra 16 chars are headroom, because each escaped char grows from one to six.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == '%' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void detailsEvents(Events.ListBean event) {

        this.event = event;
        tv_content_title.setText(event.getTitle());

        // Fee type 1 shows a priced label and any other type shows the free text.
        if (event.getFeeType() == 1) {
            // Whole amounts drop the decimal part: 12.0 becomes "12", while 12.5 stays "12.5".
            String price = event.getFeeNum() % 1 == 0 ? String.valueOf((long) event.getFeeNum()) : String.valueOf(event.getFeeNum());
            // Units 0 and 1 get a yuan prefix, 2 a dollar prefix, and 3 and 4 a coin suffix. Any
            // other unit shows the bare number.
            switch (event.getFeeUnit()) {
                case 0:
                case 1:
                    price = "¥" + price;
                    break;
                case 2:
                    price = "$" + price;
                    break;
                case 3:
                    price = price + "BTC";
                    break;
                case 4:
                    price = price + "ETH";
                    break;
            }
            tv_price.setText(price);
        } else {
            tv_price.setText("免费");
        }

        tv_time.setText(TimeUtils.millis2String(event.getStartTime(), TimeFormatHelper.monthDayFormat));
        tv_country.setText(event.getNation());
        tv_city.setText(event.getCity());
        tv_detailAddress.setText(event.getDetailAddress());
        String endTime = "";
        Date start = TimeUtils.millis2Date(event.getStartTime());
        Date end = TimeUtils.millis2Date(event.getEndTime());
        // The range text stays empty when either date can't be built. Otherwise the start is
        // always month-day-time, and the end repeats the month only when it differs.
        if (start != null && end != null) {
            endTime = TimeUtils.millis2String(event.getStartTime(), TimeFormatHelper.monthDayTimeFormat) + "～";

            // Only the month field is compared. For example, 5 May 10:00 to 7 May 18:00 shows the
            // end with the day format, but 30 Apr to 2 May uses the month format for the end too.
            if (start.getMonth() == end.getMonth()) {
                endTime += TimeUtils.millis2String(event.getEndTime(), TimeFormatHelper.dayTimeFormat);
            } else {
                endTime += TimeUtils.millis2String(event.getEndTime(), TimeFormatHelper.monthDayTimeFormat);
            }

        }
        tv_startAndend.setText(endTime);
        tv_sponsor.setText(event.getSponsor());
        // Loads the rich-text page. Its onPageFinished hook then pushes the stored event's intro
        // into the page, which is why the event field is assigned first.
        v_webview.loadUrl("https://www.portal.example/app/activity/rich");
        if (event.getComments() > 0) {
            tv_comment.setText("活动评论(" + event.getComments() + ")");
        } else {
            tv_comment.setText("活动评论");
        }

        if (!TextUtils.isEmpty(event.getImageUrl())) {
            imageLoader.loadImage(this, ImageConfigImpl.builder().placeholder(R.drawable.activity_list_img_placeholder).transformation(new CenterCrop()).url(event.getImageUrl()).imageView(iv_img).build());
        } else {
            iv_img.setImageResource(R.drawable.activity_list_img_placeholder);
        }

        // Only statuses -1, 1 and 2 are handled. Any other value leaves the status label as the
        // layout defines it.
        if (event.getStatus() == -1) {
            tv_status.setText("已结束");
            tv_status.setBackgroundResource(R.drawable.bg_eeeeee_arc2);
            tv_status.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (event.getStatus() == 1) {
            tv_status.setText("报名中");
            tv_status.setBackgroundResource(R.drawable.bg_arc2);
            tv_status.setTextColor(getResources().getColor(R.color.white));
        } else if (event.getStatus() == 2) {
            tv_status.setText("进行中");
            tv_status.setBackgroundResource(R.drawable.bg_arc2);
            tv_status.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick(R.id.btn_apply)
    public void doApply() {
        // Both the event and its signup text must be present. Otherwise the tap is ignored.
        if (event != null && event.getSignup() != null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(EventsDetailsActivity.this);
            builder.setLayout(R.layout.dialog_signup).setText(R.id.tv_content, event.getSignup()).setBottomAnimated(true).setFullWidth();
            CustomDialog dialog = builder.show();
            dialog.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
        }
    }

    @OnClick(R.id.iv_head_more)
    public void doShare() {
        if (event != null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(EventsDetailsActivity.this);
            builder.setLayout(R.layout.detail_share_dialog).setBottomAnimated(true).setFullWidth();
            CustomDialog dialog = builder.show();
            dialog.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());

            dialog.setOnClickListener(R.id.ll_wechat, view -> {
                // Sharing itself is left to the presenter. The view only passes the chosen
                // platform's name constant and closes the dialog.
                mPresenter.shareWith(Wechat.Name);
                dialog.dismiss();
            });

            dialog.setOnClickListener(R.id.ll_friends, view -> {
                mPresenter.shareWith(WechatMoments.Name);
                dialog.dismiss();
            });

            dialog.setOnClickListener(R.id.ll_weibo, view -> {
                mPresenter.shareWith(SinaWeibo.Name);
                dialog.dismiss();
            });

            dialog.setOnClickListener(R.id.ll_link, view -> {
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied link is built from the event id, not from the page URL.
                clip.setText(String.format("https://www.portal.example/app/activity/%s", event.getId()));
                ToastUtils.showShort("链接已成功复制到剪贴板");
                dialog.dismiss();
            });
        }
    }

    @OnClick(R.id.tv_comment)
    public void doComment() {
        if (event != null) {
            // Opens the comment list by route, passing the event id under "extra_aid".
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/events_commentlist").withInt("extra_aid", event.getId()).navigation();
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerEventsDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .eventsDetailsModule(new EventsDetailsModule(this))
                .build()
                .inject(this);
    }


    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        showAlert();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // The loading area is hidden only when the empty view is still gone, so a screen already
        // switched by onError or onEmpty keeps it visible.
        dismissAlert();
        if (ll_empty.getVisibility() == View.GONE) {
            rl_load.setVisibility(View.GONE);
        }
    }

    @Override
    public void firstLoading() {
        // Shows the loading area that hideLoading later hides.
        rl_load.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        ll_empty.setVisibility(View.VISIBLE);
        ll_empty.showError();
    }

    @Override
    public void onEmpty() {
        ll_empty.setVisibility(View.VISIBLE);
        ll_empty.showEmpty();
    }


    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }
}
