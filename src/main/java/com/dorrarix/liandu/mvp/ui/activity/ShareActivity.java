/*
 * Renders one news item from the intent into a shareable card and sends a screenshot of it to a
 * chosen share platform. initData fills the card's text, date and vote counts and pads the content
 * below the transparent status bar. onWindowFocusChanged then uses the laid-out view sizes to
 * scale the oppose bar and stretch the text area. Tapping a share icon captures the scroll view as
 * a bitmap and passes it to ShareHelper.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Fresh;
import com.dorrarix.liandu.util.ScreenshotHelper;
import com.dorrarix.liandu.util.ShareHelper;
import com.dorrarix.liandu.util.StatusBarHelper;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 分享
 *
 */

@Route(path = "/public/share")
public class ShareActivity extends BaseActivity {
    /**
     * Intent key for the serialized list item this screen displays.
     */
    public static final String EXTRA_DATA = "EXTRA_DATA";


    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_oppose)
    TextView tv_oppose;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_friends)
    ImageView ivFriends;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    @BindView(R.id.v_agree)
    View v_agree;
    @BindView(R.id.v_oppose)
    View v_oppose;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Read in initData and used again in onWindowFocusChanged for the vote bar.
     */
    private Fresh.ListBean listBean;


    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.setTransparentStatusBar(this);
        // The extra must be present. A missing one makes listBean null and the next line throws.
        listBean = (Fresh.ListBean) getIntent().getSerializableExtra(EXTRA_DATA);
        String content = listBean.getContent();
        // A title, when present, is wrapped in corner brackets in front of the body: title "A" and
        // content "B" give "【A】B". Without a title the body alone is shown.
        if (!TextUtils.isEmpty(listBean.getTitle())) {
            content = "【" + listBean.getTitle() + "】" + listBean.getContent();
        }
        tv_content.setText(content);

        String timeDetail = TimeUtils.millis2String(listBean.getCreatedAt(),TimeFormatHelper.timeFormat);
        String timeSlash = TimeFormatHelper.formatSlashDateWithWeek(listBean.getCreatedAt());

        // Shows the slash date with weekday, then a space, then the time formatted with
        // TimeFormatHelper.timeFormat.
        tv_date.setText(timeSlash + " "+timeDetail);

        tv_agree.setText(listBean.getAgree() + "");
        tv_oppose.setText(listBean.getOppose() + "");

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
        // Adds the status-bar height to the 20dp top margin so the card starts below the
        // transparent status bar.
        layoutParams.setMargins(ConvertUtils.dp2px(20), BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(20), ConvertUtils.dp2px(20), ConvertUtils.dp2px(20));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_wechat, R.id.iv_weibo, R.id.iv_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat:
                shareTo(Wechat.Name);
                break;
            case R.id.iv_weibo:
                shareTo(SinaWeibo.Name);
                break;
            case R.id.iv_friends:
                shareTo(WechatMoments.Name);
                break;
        }
    }


    /**
     * Captures the whole scroll view, including content scrolled out of sight, on a transparent
     * background with a 24dp value. The resulting bitmap goes to ShareHelper for the given
     * platform, with no title or text.
     */
    private void shareTo(String platform) {
        ShareHelper.shareBitmap(null, null,
                ScreenshotHelper.captureScrollView(svContent, android.R.color.transparent, ConvertUtils.dp2px(24)),
                platform, 2);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_share;
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Sizes are read here because views have no measured width or height until layout has run.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Requiring oppose to be above zero keeps the total above zero, so the division below is
        // safe. Example: agree 3, oppose 1 and an agree bar 400px wide give a total of 4, a share
        // of 0.25 and a 100px oppose bar.
        if (listBean != null && listBean.getOppose() > 0) {
            float ratio = listBean.getAgree() + listBean.getOppose();
            float radio = listBean.getOppose() / ratio;
            int width = (int) ((v_agree.getWidth()) * radio);
            // A 5dp-high bar pinned to the right edge, so it covers the right end of the agree
            // bar.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, ConvertUtils.dp2px(5), Gravity.RIGHT);
            v_oppose.setLayoutParams(layoutParams);
        } else {
            // With no votes at all the whole progress row is hidden; agree-only items keep the
            // full agree bar.
            if (listBean.getAgree() == 0 &&listBean.getOppose() == 0) {
                ll_progress.setVisibility(View.GONE);
            }
        }

        LogUtils.i("ll_content=>"+ ll_content.getHeight());
        LogUtils.i("ll_bottom=>"+ ll_bottom.getHeight());
        LogUtils.i("rl_top=>"+ rl_top.getHeight());
        LogUtils.i("ll_top=>"+ ll_top.getHeight());
        LogUtils.i("tv_content=>"+ tv_content.getHeight());

        // Gives the text at least the card height left after the top, header and bottom blocks and
        // a 70dp allowance. Example: 1200 - 100 - 80 - 150 - 70dp, if 70dp is 210px, gives a
        // minimum of 660px.
        tv_content.setMinHeight(ll_content.getHeight()-rl_top.getHeight()-ll_top.getHeight()-ll_bottom.getHeight()-ConvertUtils.dp2px(70));
    }
}
