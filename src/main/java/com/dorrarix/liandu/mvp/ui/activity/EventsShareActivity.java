/*
 * Shows a poster-style share page built from intent extras (name, self intro, comment, avatar,
 * event data and a share type), over a background picked at random. Tapping a platform icon writes
 * a success line, captures the whole scroll view as a bitmap a moment later, clears the line and
 * hands the image to ShareHelper. An event-bus action hides the tag and asks the presenter to
 * record the share. When that succeeds, a thanks dialog appears unless the share type is 1.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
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

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.EventShareView;
import com.dorrarix.liandu.di.component.DaggerEventsShareComponent;
import com.dorrarix.liandu.di.factory.EventsShareModule;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.dorrarix.liandu.mvp.presenter.EventsSharePresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.ScreenshotHelper;
import com.dorrarix.liandu.util.ShareHelper;
import com.dorrarix.liandu.util.StatusBarHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import org.simple.eventbus.Subscriber;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/eventsshare")
public class EventsShareActivity extends BaseActivity<EventsSharePresenter> implements EventShareView {

    /**
     * Intent extra keys read in initData.
     */
    public static String EXTRA_NICKNAME = "nickname";
    public static String EXTRA_SELFINTRO = "selfIntro";
    public static String EXTRA_COMMENT = "comment";
    public static String EXTRA_IMG = "img";
    public static String EXTRA_DATA = "data";
    public static String EXTRA_SHARE = "share";
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.tv_succeed)
    TextView tv_succeed;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_selfIntro)
    TextView tv_selfIntro;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.sv_content)
    ScrollView sv_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    private ImageLoader imageLoader;
    private CustomDialog dialog;
    /**
     * Three poster backgrounds, one chosen per launch in initData.
     */
    private Integer[] backgroundResIds = {
            R.drawable.act_posters_bg_blue,
            R.drawable.act_posters_bg_purple,
            R.drawable.act_posters_bg_red
    };

    /**
     * Read from the intent. shareScreenshot and showThanksDialog both read its token and coin
     * type, so the data extra must be supplied.
     */
    EventsInfo eventsInfo;
    /**
     * Defaults to 0. Type 1 hides the tag at start and skips the thanks dialog after a successful
     * share.
     */
    private int shareType;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_events_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarHelper.setTransparentStatusBar(this);
        // Math.random() is in [0, 1), so the product is in [0, 3) and the cast gives 0, 1 or 2.
        // This matches the three entries.
        sv_content.setBackgroundResource(backgroundResIds[(int) (Math.random() * 3)]);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();

        tv_nickname.setText(getIntent().getStringExtra(EXTRA_NICKNAME));
        tv_selfIntro.setText(getIntent().getStringExtra(EXTRA_SELFINTRO));
        tv_comment.setText(getIntent().getStringExtra(EXTRA_COMMENT));
        eventsInfo = (EventsInfo) getIntent().getSerializableExtra(EXTRA_DATA);
        shareType = getIntent().getIntExtra(EXTRA_SHARE, 0);

        if (shareType == 1) {
            tv_tag.setVisibility(View.GONE);
        }


        // The avatar is loaded cropped to a circle when a URL is given, and the default user image
        // is shown otherwise.
        String img = getIntent().getStringExtra(EXTRA_IMG);
        if (!TextUtils.isEmpty(img)) {
            imageLoader.loadImage(this, ImageConfigImpl
                    .builder()
                    .transformation(new CircleCrop())
                    .placeholder(R.drawable.user_img)
                    .url(img)
                    .imageView(iv_img)
                    .build());
        } else {
            iv_img.setImageResource(R.drawable.user_img);
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerEventsShareComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .eventsShareModule(new EventsShareModule(this))
                .build()
                .inject(this);
    }


    /**
     * 显示加载
     */
    @Override
    public void showLoading() {

    }


    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {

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


    /**
     * Each icon shares a screenshot to its platform and logs a separate count event.
     */
    @OnClick({R.id.iv_wechat, R.id.iv_friends, R.id.iv_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat:
                shareScreenshot(Wechat.Name);
                AppNavigator.logCountEvent(this, "events_wx_share");
                break;
            case R.id.iv_friends:
                shareScreenshot(WechatMoments.Name);
                AppNavigator.logCountEvent(this, "events_wx_friends_share");
                break;
            case R.id.iv_weibo:
                shareScreenshot(SinaWeibo.Name);
                AppNavigator.logCountEvent(this, "events_weibo_share");
                break;
        }
    }

    /**
     * Only action 12 is handled and every other action is ignored. The tag is hidden before the
     * presenter call.
     */
    @Subscriber //接受消息
    private void updateAction(EventBusAction action) {
        switch (action.getAction()) {
            case 12:
                tv_tag.setVisibility(View.GONE);
                mPresenter.shareEvents();
                break;
        }
    }

    private void shareScreenshot(String platform) {
        // The success line is set just before the capture, so it appears only in the shared image
        // and not on screen afterwards.
        tv_succeed.setText("成功为公益池助力 +" + eventsInfo.getToken() + eventsInfo.getCoinType());
        // The 20 ms delay lets the view redraw with the new text before the scroll view is
        // captured. After capture the text is cleared again.
        rl_share.postDelayed(() -> {
            Bitmap bitmap = ScreenshotHelper.captureScrollView(sv_content);
            tv_succeed.setText("");
            ShareHelper.shareBitmap(null, null, bitmap, platform, 2, false);
        }, 20);

    }

    @Override
    public void doEventsCommonShareSucceed() {
        // Type 1 shares end silently, and all other types thank the user.
        if (shareType != 1) {
            showThanksDialog();
        }
    }

    @Override
    public void doEventsCommonShareFailure(String error) {
    }

    private void showThanksDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(EventsShareActivity.this);
        builder.setLayout(R.layout.dialog_title_affirm).setAnimation(R.style.dialog_scale_anim).setText(R.id.tv_title, "感谢你为公益助力")
                .setText(R.id.tv_content, "我们将向区块链公益赠" + eventsInfo.getToken() + eventsInfo.getCoinType())
                .setText(R.id.tv_affirm, "围观")
                .setCancelable(true);
        // Kept in a field so the click lambdas can dismiss it.
        dialog = builder.show();
        dialog.setOnClickListener(R.id.tv_cancel, view -> {
            dialog.dismiss();
        });

        // The confirm button closes the dialog and also finishes the activity, while cancel only
        // closes the dialog.
        dialog.setOnClickListener(R.id.tv_affirm, view -> {
            dialog.dismiss();
            finish();
        });
    }
}
