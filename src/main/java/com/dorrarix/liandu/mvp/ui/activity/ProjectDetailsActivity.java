/*
 * Shows the details of one project: it reads the project id from the launching intent, asks the
 * presenter to load the detail and the follow state, and fills a long scroll view with sections
 * (info, score radar, introduction, timeline, team, news, white papers) when detailsProject
 * delivers the data. A row of six tab titles bound to a ViewPager mirrors the scroll position:
 * tapping a title scrolls to its section, and scrolling selects the title whose section top has
 * been passed. The loaded ProjectDetail is kept in a field, and the click handlers check it before
 * acting, so taps before loading finishes do nothing. Follow, grade, share and account actions
 * call the presenter, open dialogs or launch routed screens.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.ProjectDetailView;
import com.dorrarix.liandu.di.component.ProjectDetailsComponentImpl;
import com.dorrarix.liandu.di.factory.ProjectDetailsModule;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.StatusBarHelper;
import com.dorrarix.liandu.util.StatusBarDarkMode;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.GroupsBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.NewsDetailBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.NewsDetailBean.NewsBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.PIntroBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.ProjectBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.ProjectBean.AccountsBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.ScoreBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.TimelineBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.TokenBean;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail.WpBean;
import com.dorrarix.liandu.mvp.presenter.ProjectDetailsPresenter;
import com.dorrarix.liandu.mvp.ui.adapter.StringPagerAdapter;
import com.dorrarix.liandu.mvp.ui.widget.CustomScrollView;
import com.dorrarix.liandu.mvp.ui.widget.XRadarView;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Routed screen; the caller passes the project id under EXTRA_DETAILS_ID. Presenter callbacks from
 * ProjectDetailView drive the content and follow state. The scroll, page and click listener
 * interfaces are implemented here so the activity itself can be registered with the scroll view,
 * the pager and the account dialog icons.
 */
@Route(path = "/public/projectdetails")
public class ProjectDetailsActivity extends BaseActivity<ProjectDetailsPresenter>
        implements ProjectDetailView, ViewPager.OnPageChangeListener, CustomScrollView.OnScrollListener, View.OnClickListener {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;
    @BindView(R.id.fillTop)
    View fillTop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_top_navigation)
    LinearLayout ll_top_navigation;
    /**
     * Scroll container whose position drives both the header style and the selected tab through
     * onScrollChanged.
     */
    @BindView(R.id.sv_content)
    CustomScrollView sv_content;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_pintro)
    LinearLayout ll_pintro;
    @BindView(R.id.ll_timeline)
    LinearLayout ll_timeline;
    @BindView(R.id.ll_groups)
    LinearLayout ll_groups;
    @BindView(R.id.ll_wp)
    LinearLayout ll_wp;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Empty or error view; while it is visible, hideLoading leaves rl_load showing.
     */
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;
    @BindView(R.id.rl_load)
    RelativeLayout rl_load;


    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_linkUrl)
    TextView tv_linkUrl;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_miniName)
    TextView tv_miniName;
    @BindView(R.id.tv_priceandcoin)
    TextView tv_priceandcoin;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_focusNum)
    TextView tv_focusNum;
    @BindView(R.id.tv_platform)
    TextView tv_platform;
    @BindView(R.id.tv_dealCoins)
    TextView tv_dealCoins;
    @BindView(R.id.tv_tokenType)
    TextView tv_tokenType;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.rb_rating)
    ScaleRatingBar rb_rating;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_concept)
    TextView tv_concept;
    @BindView(R.id.tv_more_brief)
    TextView tv_more_brief;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_grade_detail)
    TextView tv_grade_detail;


    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_groups_counselor)
    LinearLayout ll_groups_counselor;
    @BindView(R.id.ll_groups_common)
    LinearLayout ll_groups_common;
    @BindView(R.id.ll_more_wp)
    LinearLayout ll_more_wp;
    @BindView(R.id.tv_more_wp)
    TextView tv_more_wp;
    @BindView(R.id.rl_news)
    RelativeLayout rl_news;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    @BindView(R.id.tv_more_news)
    TextView tv_more_news;
    @BindView(R.id.taggroup)
    TagGroup taggroup;
    @BindView(R.id.btn_acc)
    Button btn_acc;
    @BindView(R.id.tv_attention)
    TextView tv_attention;

    private ImageLoader imageLoader;


    /**
     * Intent extra key for the project id; a missing extra yields id 0.
     */
    public static String EXTRA_DETAILS_ID = "EXTRA_DETAILS_ID";

    @BindView(R.id.tv_team)
    TextView tv_team;

    private int detailsId;

    private StringPagerAdapter viewPagerAdapter;

    /**
     * Last data delivered by detailsProject; it is null until the first load, which is why the
     * click handlers return early or show a toast when it is null.
     */
    private ProjectDetail projectDetail;


    /**
     * Tab titles in the same order as the sections ll_info, ll_score, ll_pintro, ll_timeline,
     * ll_groups and ll_wp; the index of a title is the index used in the tab click switch and in
     * updateTabByScroll.
     */
    private static final String[] tabTitles = {"信息", "评分", "简介", "进度", "团队", "白皮书"};
    /**
     * Axis labels for the radar chart, in the same order as the six values in scorePercents.
     */
    private static final String[] scoreTitles = {"白皮书", "团队", "技术", "竞争力", "媒体", "商业"};

    /**
     * Radar values as fractions of the full score; all zero until a score arrives, so the chart is
     * first drawn with no values.
     */
    double[] scorePercents = new double[]{0, 0, 0, 0, 0, 0};

    @BindView(R.id.radarView1)
    XRadarView xRadarView1;

    /**
     * Follow state last reported by the presenter or set by a confirmed follow or unfollow;
     * refreshAttentionView mirrors it into the tag of tv_attention.
     */
    private boolean isAttention;

    @Override
    public void firstLoading() {
        // Shows the full-screen loading layer; hideLoading removes it only when the empty view is
        // not showing.
        rl_load.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status bar is made transparent and fillTop is sized to exactly the status bar
        // height, so the header content starts just below it.
        StatusBarHelper.setTransparentStatusBar(this);
        StatusBarHelper.showStatusBarPlaceholder(this, fillTop);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        fillTop.setLayoutParams(params);
        tv_title.setText("项目详情");
        // Registered before data loads so the header style and tabs react as soon as the user
        // scrolls.
        sv_content.setOnScrollChangeListener(this);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        // Falls back to 0 when the caller passed no extra, and the presenter is still asked to
        // load that id.
        detailsId = getIntent().getIntExtra(EXTRA_DETAILS_ID, 0);

        // Draws the radar with the zero placeholder values until detailsProject replaces them.
        xRadarView1.setTitles(scoreTitles);
        xRadarView1.setPercents(scorePercents);


        // Both requests are issued together; their results arrive separately through
        // detailsProject and isAttention, in either order.
        mPresenter.loadDetail(detailsId);
        mPresenter.checkAttention(detailsId);

        // The pager holds one page per tab title so the bound indicator has pages to follow; the
        // section content itself lives in the scroll view.
        List<String> tabList = Arrays.asList(tabTitles);
        viewPagerAdapter = new StringPagerAdapter(tabList);
        view_pager.setAdapter(viewPagerAdapter);
        initMagicIndicator();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_details;
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        magicIndicator2.setBackgroundColor(Color.TRANSPARENT);
        // Builds a navigator with one white title per tab and a white rounded line indicator, then
        // binds it to the pager so the line follows the selected page.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.getTitleContainer();
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode makes the six titles share the full width instead of scrolling horizontally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelected(true);
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setTextColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setPadding(0, 0, 0, 0);//去除默认padding
                // Each target is the section's top minus the height of the sticky tab bar, so the
                // section lands just below that bar. For example, a score section at 900 px with a
                // 120 px bar scrolls to 780.
                simplePagerTitleView.setOnClickListener(view -> {
                    switch (index) {
                        case 0:
                            scrollContentTo(0, ll_info.getTop() - ll_top_navigation.getHeight());
                            break;
                        case 1:
                            scrollContentTo(0, ll_score.getTop() - ll_top_navigation.getHeight());
                            break;
                        case 2:
                            scrollContentTo(0, ll_pintro.getTop() - ll_top_navigation.getHeight());
                            break;
                        case 3:
                            scrollContentTo(0, ll_timeline.getTop() - ll_top_navigation.getHeight());
                            break;
                        case 4:
                            scrollContentTo(0, ll_groups.getTop() - ll_top_navigation.getHeight());
                            break;
                        case 5:
                            scrollContentTo(0, ll_wp.getTop() - ll_top_navigation.getHeight());
                            break;
                    }
                    // Selecting the page moves the indicator at once; the smooth scroll then fires
                    // onScrollChanged, which recomputes the tab from each position reached.
                    view_pager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });
        magicIndicator2.setNavigator(commonNavigator);
        // The activity also registers for page changes, but its three page callbacks are empty.
        ViewPagerHelper.bind(magicIndicator2, view_pager);
        view_pager.addOnPageChangeListener(this);
    }

    /**
     * Animated scroll; the scroll view reports each intermediate position through onScrollChanged.
     */
    private void scrollContentTo(int x, int y) {
        sv_content.smoothScrollTo(x, y);
    }

    /**
     * Height of the sticky tab bar. It is read in onResume and again on every scroll in
     * updateTabByScroll, because a view reports height 0 before it has been laid out.
     */
    private int headerHeight;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Presenter's answer to checkAttention; it updates the label and the tag that onAttention
     * reads to decide which request to send.
     */
    @Override
    public void isAttention(boolean isAttention) {
        this.isAttention = isAttention;
        refreshAttentionView();
    }

    /**
     * The flag changes only after the presenter reports success, so the two failure callbacks
     * leave the label as it was and only show the error.
     */
    @Override
    public void doAttentionSucceed() {
        ToastUtils.showShort("关注成功");
        isAttention = true;
        refreshAttentionView();
    }

    @Override
    public void doAttentionFail(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void deleteAttentionSucceed() {
        ToastUtils.showShort("取消关注成功");
        isAttention = false;
        refreshAttentionView();
    }

    @Override
    public void deleteAttentionFail(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Runs for every scroll step: the header style is updated first, then the tab selection.
     */
    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
        updateTopBarStyle(y);
        updateTabByScroll(y);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First reading of the bar height; updateTabByScroll reads it again, since it can still be
        // 0 here.
        headerHeight = ll_top_navigation.getHeight();
    }

    @Override
    public void showLoading() {
        // Shows the loader from showAlert and makes the content visible again, undoing a previous
        // onEmpty or onError.
        showAlert();
        ll_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        dismissAlert();
        // rl_load is hidden only while ll_empty is gone; after onEmpty or onError it stays
        // visible.
        if (ll_empty.getVisibility() == View.GONE) {
            rl_load.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as the view given to the module; this
        // injection fills mPresenter, which initData uses.
        ProjectDetailsComponentImpl
                .builder()
                .appComponent(appComponent)
                .projectDetailsModule(new ProjectDetailsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Selects the deepest section whose top, minus the bar height, has been reached. The checks
     * run from the bottom section upward, so the first match wins. Example: with ll_timeline at
     * 1500, ll_pintro at 1100 and a 100 px bar, y 1200 fails the timeline test (1200 < 1400) and
     * passes the intro test (1200 >= 1000), giving tab 2.
     */
    private void updateTabByScroll(int y) {
        int visibility = View.VISIBLE;
        headerHeight = ll_top_navigation.getHeight();
        int currentItem;
        if (y >= ll_wp.getTop() - headerHeight) {
            currentItem = 5;
        } else if (y >= ll_groups.getTop() - headerHeight) {
            currentItem = 4;
        } else if (y >= ll_timeline.getTop() - headerHeight) {
            currentItem = 3;
        } else if (y >= ll_pintro.getTop() - headerHeight) {
            currentItem = 2;
        } else if (y >= ll_score.getTop() - headerHeight) {
            currentItem = 1;
        } else if (y >= ll_info.getTop() - headerHeight) {
            currentItem = 0;
        } else {
            // Above the info section the tab bar is hidden, and tab 0 stays selected so the
            // indicator is on the first title when the bar reappears.
            currentItem = 0;
            visibility = View.GONE;
        }
        view_pager.setCurrentItem(currentItem);
        ll_top_navigation.setVisibility(visibility);
    }

    /**
     * Once scrolled 10 px or more, the header turns white with a dark title, dark icons and dark
     * status bar text, and the top background image is hidden. Below 10 px, the transparent header
     * with white icons returns. This runs on every scroll event and sets all these values each
     * time.
     */
    private void updateTopBarStyle(int y) {
        if (y >= 10) {
            iv_top_bg.setVisibility(View.GONE);
            ll_head.setBackgroundResource(R.color.white);
            tv_title.setTextColor(getResources().getColor(R.color.color_333333));
            iv_share.setImageResource(R.drawable.project_more_icon);
            iv_back.setImageResource(R.drawable.top_icon_return);
            StatusBarDarkMode.setStatusBarDarkMode(this, true, true);
        } else {
            iv_top_bg.setVisibility(View.VISIBLE);
            ll_head.setBackgroundResource(android.R.color.transparent);
            tv_title.setTextColor(getResources().getColor(R.color.white));
            iv_share.setImageResource(R.drawable.project_more_icon_white);
            iv_back.setImageResource(R.drawable.top_icon_return_white);
            StatusBarDarkMode.setStatusBarDarkMode(this, false, true);
        }
    }

    /**
     * Kept so onDestroy can dismiss it; each tap on the share icon replaces it with a new dialog.
     */
    CustomDialog shareDialog;

    @OnClick(R.id.iv_share)
    public void onShare() {
        // There is nothing to share until the project data has loaded.
        if (projectDetail == null || projectDetail.getProject() == null) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .setLayout(R.layout.detail_share_dialog)
                .setCancelable(true).setBottomAnimated(true).setFullWidth();
        shareDialog = builder.show();
        shareDialog.setOnClickListener(R.id.tv_cancel, view -> {
            shareDialog.dismiss();
        });
        // Each platform row passes the share library's platform name to the presenter and then
        // closes the dialog.
        shareDialog.setOnClickListener(R.id.ll_wechat, view -> {
            mPresenter.setShareUrl(Wechat.Name);
            shareDialog.dismiss();
        });

        shareDialog.setOnClickListener(R.id.ll_friends, view -> {
            mPresenter.setShareUrl(WechatMoments.Name);
            shareDialog.dismiss();
        });
        shareDialog.setOnClickListener(R.id.ll_weibo, view -> {
            mPresenter.setShareUrl(SinaWeibo.Name);
            shareDialog.dismiss();
        });
        // Copies a web link built from the project id to the clipboard, without going through any
        // share platform.
        shareDialog.setOnClickListener(R.id.ll_link, view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            String linkUrl = String.format("https://www.portal.example/app/project/%s",projectDetail.getProject().getProjectId());
            clipboard.setText(linkUrl);
            ToastUtils.showShort("链接已成功复制到剪贴板");
            shareDialog.dismiss();
        });

    }

    @Override
    public void detailsProject(ProjectDetail projectDetail) {
        // The containers are emptied first so that a later delivery replaces the rows instead of
        // adding to them.
        ll_more_wp.removeAllViews();
        ll_time.removeAllViews();
        ll_groups_common.removeAllViews();
        ll_groups_counselor.removeAllViews();
        ll_groups_common.removeAllViews();
        ll_news.removeAllViews();


        this.projectDetail = projectDetail;
        // Each section below is filled only when its part of the response is non-null; a null part
        // leaves that section as it was.
        ProjectBean project = projectDetail.getProject();
        TokenBean token = projectDetail.getToken();
        ScoreBean score = projectDetail.getScore();
        PIntroBean pIntro = projectDetail.getPIntro();
        List<TimelineBean> timeline = projectDetail.getTimeline();
        GroupsBean groups = projectDetail.getGroups();
        List<WpBean> wp = projectDetail.getWp();
        NewsDetailBean newsDetail = projectDetail.getNewsDetail();

        if (project != null) {
//            加上项目英文名称
            String enName = StringUtils.null2Length0(project.getEnglishName());

            // A non-empty English name is followed by a space and then the name, so "Abc" and
            // "Xyz" show as "Abc Xyz". Without an English name only the name is shown, and a null
            // name adds nothing.
            if (!TextUtils.isEmpty(enName)) {
                enName += " ";
            }
            enName += StringUtils.null2Length0(project.getName());

            tv_name.setText(enName);
            tv_linkUrl.setText(project.getLinkUrl());

            // Status 1 and 2 each set a label and a background, and 3 makes the badge invisible
            // while keeping its space. Any other value leaves the badge as the layout defines it.
            switch (project.getStatus()) {
                case 1:
                    tv_status.setText("已上线");
                    tv_status.setBackgroundResource(R.drawable.bg_status);
                    break;
                case 2:
                    tv_status.setText("未上线");
                    tv_status.setBackgroundResource(R.drawable.bg_status_out);
                    tv_status.setTextColor(getResources().getColor(R.color.color_333333));
                    break;
                case 3:
                    tv_status.setVisibility(View.INVISIBLE);
                    break;
            }

            // The start time is treated as epoch milliseconds and formatted with the shared date
            // pattern.
            String startTime = TimeUtils.millis2String(project.getStartTime(), TimeFormatHelper.dateFormat);
            tv_startTime.setText("开始时间：" + startTime);
            tv_focusNum.setText(project.getFocusNum() + "人关注");

            // setTags creates the tag views, so their backgrounds can only be set after that call.
            if (project.getTags() != null) {
                taggroup.setTags(project.getTags());
                for (int i = 0; taggroup.getChildCount() > i; i++) {
                    taggroup.getChildAt(i).setBackgroundResource(R.drawable.bg_tag_project);
                }
            }
            // The logo is cropped to a circle; an empty URL clears any image set earlier.
            if (!TextUtils.isEmpty(project.getLogoImage())) {
                imageLoader.loadImage(this, ImageConfigImpl.builder().transformation(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).url(project.getLogoImage()).imageView(iv_logo).build());
            } else {
                iv_logo.setImageBitmap(null);
            }
        }
        if (token != null) {
            tv_miniName.setText(token.getMiniName());
            tv_priceandcoin.setText(token.getPrice() + " " + token.getPriceCoin());
            tv_platform.setText(token.getPlatform());
            // Joins the deal coins with slashes and then trims the trailing one: [A, B] builds
            // "A/B/" and becomes "A/B". An empty list leaves an empty string.
            String dealCoinsList = "";
            for (String coin : token.getDealCoins()) {
                dealCoinsList = dealCoinsList + coin + "/";
            }
            if (dealCoinsList.length() > 0) {
                dealCoinsList = dealCoinsList.substring(0, dealCoinsList.length() - 1);
            }
            tv_dealCoins.setText(dealCoinsList);
            tv_tokenType.setText(token.getTokenType());

        }
        if (score != null) {
            // Each of the six scores is divided by 5.0 to get the radar fraction, so a score of 4
            // becomes 0.8. The order matches scoreTitles.
            scorePercents = new double[]{score.getWpScore() / 5.0, score.getGroupScore() / 5.0,
                    score.getTechScore() / 5.0, score.getPowerScore() / 5.0, score.getMediaScore() / 5.0,
                    score.getBusScore() / 5.0};
            xRadarView1.setTitles(scoreTitles);
            xRadarView1.setPercents(scorePercents);

            // The detail count is added to the label only when it is positive; a count of 3
            // appends "(3)".
            if (score.getDetailCounts() > 0) {
                tv_grade_detail.setText("查看评分详情(" + score.getDetailCounts() + ")");
            } else {
                tv_grade_detail.setText("查看评分详情");
            }


            // The average is shown both as text and as stars on the rating bar.
            tv_rating.setText(score.getAverScore() + "");
            rb_rating.setRating(score.getAverScore());
        }
        if (pIntro != null) {
            tv_description.setText(pIntro.getContent());
            // With no concept text, the concept label is blanked and disabled, so onChange can
            // only ever show the content.
            if (TextUtils.isEmpty(pIntro.getConcept())) {
                tv_concept.setText("");
                tv_concept.setEnabled(false);
            }
        }
        if (timeline != null) {

            // Adds one row per timeline entry; tv_content here is the row's own view, not the
            // field of the same name.
            for (TimelineBean timelineBean : timeline) {
                View view = getLayoutInflater().inflate(R.layout.item_project_time, null);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_content = view.findViewById(R.id.tv_content);
                ImageView iv_status = view.findViewById(R.id.iv_status);

                tv_time.setText(timelineBean.getStartTime());
                tv_content.setText(timelineBean.getName());

                // Status 1 gets one icon, and every other value gets the plan icon.
                if (timelineBean.getStatus() == 1) {
                    iv_status.setImageResource(R.drawable.project_time_icon_bg);
                } else {
                    iv_status.setImageResource(R.drawable.project_plan_time_icon_bg);
                }
                ll_time.addView(view);
            }
            // The first row hides its upper connector and the last row hides its lower one, so the
            // line only runs between entries. With a single entry, both are hidden on that row.
            if (ll_time.getChildCount() > 0) {
                ll_time.getChildAt(0).findViewById(R.id.v_top_line).setVisibility(View.GONE);
                ll_time.getChildAt(ll_time.getChildCount() - 1).findViewById(R.id.v_line).setVisibility(View.GONE);
            }
        }

        if (groups != null) {


            if (groups.getCommon() != null && groups.getCommon().size() > 0) {

                // Each member row stores its accounts list in the tag of its share icon, and the
                // click reads that tag back to open the account dialog; a null or empty list makes
                // showAccountDialog return without showing anything.
                for (GroupsBean.CommonBean commonBean : groups.getCommon()) {
                    View view = getLayoutInflater().inflate(R.layout.item_project_groups, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    ImageView iv_share = view.findViewById(R.id.iv_share);

                    tv_title.setText(commonBean.getName());
                    iv_share.setTag(commonBean.getAccounts());
                    iv_share.setOnClickListener(view1 -> {
                        List<AccountsBean> accounts = (List<AccountsBean>) view1.getTag();
                        showAccountDialog(accounts);
                    });
                    tv_content.setText(commonBean.getIntro());

                    ll_groups_common.addView(view);

                }
                // The first row's divider is made invisible, so separators appear only between
                // rows.
                if (ll_groups_common.getChildCount() > 0) {
                    ll_groups_common.getChildAt(0).findViewById(R.id.h_line).setVisibility(View.INVISIBLE);
                }
            }

            if (groups.getCounselor() != null && groups.getCounselor().size() > 0) {
                for (GroupsBean.CounselorBean counselorBean : groups.getCounselor()) {
                    View view = getLayoutInflater().inflate(R.layout.item_project_groups, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    ImageView iv_share = view.findViewById(R.id.iv_share);

                    iv_share.setTag(counselorBean.getAccounts());
                    iv_share.setOnClickListener(view1 -> {
                        List<AccountsBean> accounts = (List<AccountsBean>) view1.getTag();
                        showAccountDialog(accounts);
                    });
                    tv_title.setText(counselorBean.getName());
                    tv_content.setText(counselorBean.getIntro());

                    ll_groups_counselor.addView(view);
                }

                if (ll_groups_counselor.getChildCount() > 0) {
                    ll_groups_counselor.getChildAt(0).findViewById(R.id.h_line).setVisibility(View.INVISIBLE);
                }

                // When there are counselors but no common members, tv_team gets a fixed 40 dp
                // height and a 20 dp top margin.
                if (groups.getCommon() == null || groups.getCommon().size() == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(40));
                    params.setMargins(0, ConvertUtils.dp2px(20), 0, 0);
                    tv_team.setLayoutParams(params);
                }
            } else {
                // Without counselors, tv_team is hidden, whether or not there are common members.
                tv_team.setVisibility(View.GONE);
            }

        }

        // The news block is hidden when there are no items; otherwise one row is added per item.
        if (newsDetail == null || newsDetail.getNews() == null || newsDetail.getNews().size() <= 0) {
            rl_news.setVisibility(View.GONE);
        } else {
            for (NewsBean newsBean : newsDetail.getNews()) {

                View view = getLayoutInflater().inflate(R.layout.item_project_new, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_time = view.findViewById(R.id.tv_time);
                ImageView iv_img = view.findViewById(R.id.iv_img);
                ImageView iv_original = view.findViewById(R.id.iv_original);
                LinearLayout ll_content = view.findViewById(R.id.ll_content);

                tv_title.setText(newsBean.getTitle());
                tv_time.setText(TimeFormatHelper.formatRelativeTime(newsBean.getCreatedAt()));
                // A news image is drawn with rounded corners; with no URL, the image view is
                // removed from the row's layout.
                if (!TextUtils.isEmpty(newsBean.getImageUrl())) {
                    imageLoader.loadImage(this, ImageConfigImpl.builder().transformation(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(4)).url(newsBean.getImageUrl()).imageView(iv_img).build());
                } else {
                    iv_img.setVisibility(View.GONE);
                }
                // Original type 2 shows the iv_original badge; any other value hides it.
                if (newsBean.getOriginalType() == 2) {
                    iv_original.setVisibility(View.VISIBLE);
                } else {
                    iv_original.setVisibility(View.GONE);
                }
                ll_news.addView(view);
                // A tap opens the outside URL when there is one. Otherwise a positive media id
                // opens the in-app details page, with an empty title and a web link built from
                // that id. With neither, the tap does nothing.
                view.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(newsBean.getOutUrl())) {
                        AppNavigator.openWebPage(newsBean.getOutUrl());
                    } else if (newsBean.getMediaId()>0) {
                        String title = "";
                        String linkUrl = String.format("https://www.portal.example/app/news/%s", newsBean.getMediaId());
                        AppNavigator.openDetailsPage(newsBean.getMediaId(), title, linkUrl);
                    }
                });
            }

            // The last row hides its bottom spacer view.
            if (ll_news.getChildCount() > 0) {
                ll_news.getChildAt(ll_news.getChildCount() - 1).findViewById(R.id.b_view).setVisibility(View.GONE);
            }
            // The more-news link appears only when the data reports news beyond the items listed.
            if (newsDetail.getRemainNews() > 0) {
                tv_more_news.setVisibility(View.VISIBLE);
            }
        }


        if (wp != null) {
            // The more link shows whenever the list is non-empty, but at most two rows are added:
            // five papers give two rows, and onMoreWp opens the full list. The return leaves
            // detailsProject entirely, and since this is the last section filled, nothing after it
            // is skipped.
            if (wp.size() > 0) {
                tv_more_wp.setVisibility(View.VISIBLE);
            } else {
                tv_more_wp.setVisibility(View.GONE);
            }
            for (WpBean wpBean : wp) {
                if (ll_more_wp.getChildCount() >= 2) {
                    return;
                }
                View view = getLayoutInflater().inflate(R.layout.item_wp, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(wpBean.getName());
                // The row's tag holds its paper, and a click opens that paper's download URL in a
                // browser.
                view.setTag(wpBean);
                view.setOnClickListener(view1 -> {
                    WpBean wpBean1 = (WpBean) view1.getTag();
                    AppNavigator.openBrowser(ProjectDetailsActivity.this, wpBean1.getDownloadUrl());
                });
                ll_more_wp.addView(view);
            }
        }

    }

    /**
     * Current account dialog; onClick dismisses it after copying an account, and onDestroy
     * dismisses it if it is still open.
     */
    CustomDialog accountDialog;

    //披露账号
    @OnClick(R.id.btn_acc)
    public void onAcc() {

        // Does nothing until the project and its own account list have loaded.
        if (projectDetail == null || projectDetail.getProject() == null || projectDetail.getProject().getAccounts() == null) {
            return;
        }
        showAccountDialog(projectDetail.getProject().getAccounts());

    }

    /**
     * Switches the intro text between content and concept and darkens the chosen label while
     * greying the other; the more link is shown only with the content.
     */
    @OnClick({R.id.tv_content, R.id.tv_concept})
    public void onChange(View view) {
        if (projectDetail == null || projectDetail.getPIntro() == null) {
            return;
        }
        if (view.getId() == R.id.tv_content) {
            tv_description.setText(projectDetail.getPIntro().getContent());
            tv_content.setTextColor(getResources().getColor(R.color.color_333333));
            tv_concept.setTextColor(getResources().getColor(R.color.color_bdbdbd));
            tv_more_brief.setVisibility(View.VISIBLE);
        } else {
            tv_description.setText(projectDetail.getPIntro().getConcept());
            tv_concept.setTextColor(getResources().getColor(R.color.color_333333));
            tv_content.setTextColor(getResources().getColor(R.color.color_bdbdbd));
            tv_more_brief.setVisibility(View.GONE);
        }
    }

    //关注
    @OnClick({R.id.tv_attention})
    public void onAttention(View view) {
        // Acts only when ensureLoggedIn returns true and the data has loaded. While the tag is
        // still null the follow state is unknown, so the tap is ignored. A true tag sends an
        // unfollow, and false sends a follow.
        if (!AppNavigator.ensureLoggedIn(this) || projectDetail == null || projectDetail.getProject() == null) {
            return;
        }
        if (view.getTag() == null) {
            return;
        }
        if ((boolean) view.getTag()) {
            mPresenter.cancelAttention(projectDetail.getProject().getProjectId());
        } else {
            mPresenter.addAttention(projectDetail.getProject().getProjectId());
        }
    }

    private void refreshAttentionView() {
        if (isAttention) {
            tv_attention.setText("已关注");
        } else {
            tv_attention.setText("关注项目");
        }
        // The tag lets onAttention read the current state from the view itself.
        tv_attention.setTag(isAttention);
    }

    //评分
    @OnClick({R.id.tv_grade})
    public void onGrade() {

        if (!AppNavigator.ensureLoggedIn(this) || projectDetail == null || projectDetail.getProject() == null) {
            return;
        }


        // Launched with request code 1 so that onActivityResult runs when the grade screen
        // finishes.
        ARouter.getInstance()
                .build("/public/gradeproject")
                .withInt("EXTRA_PROJECTID", projectDetail.getProject().getProjectId())
                .navigation(this, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Any request that finishes with RESULT_OK opens the grade comments list for the current
        // project.
        if (resultCode == RESULT_OK) {

            ARouter.getInstance()
                    .build("/public/gradecomments")
                    .withInt("EXTRA_PROJECTID", projectDetail.getProject().getProjectId())
                    .navigation();

        }
    }

    //查看评分详情
    @OnClick({R.id.tv_grade_detail})
    public void onGradeDetail() {
        // When there are no user gradings, a toast is shown instead of opening the comments list.
        if (projectDetail == null || projectDetail.getScore() == null || projectDetail.getScore().getDetailCounts() <= 0) {
            ToastUtils.showShort("暂无用户评分");
            return;
        }

        ARouter.getInstance()
                .build("/public/gradecomments")
                .withInt("EXTRA_PROJECTID", projectDetail.getProject().getProjectId())
                .navigation();

    }


    //项目更多信息
    @OnClick({R.id.tv_more_brief})
    public void onMoreBrief() {
        // Passes the description text itself to the more-details screen; an empty description does
        // nothing.
        if (projectDetail == null || projectDetail.getPIntro() == null || TextUtils.isEmpty(projectDetail.getPIntro().getDescription())) {
            return;
        }
        ARouter.getInstance()
                .build("/public/moredetails")
                .withString("EXTRA_PROJECT_CONTENT", projectDetail.getPIntro().getDescription())

                .navigation();
    }

    //更多新闻
    @OnClick({R.id.tv_more_news})
    public void onMoreNews() {
        if (projectDetail == null || projectDetail.getProject() == null) {
            return;
        }
        ARouter.getInstance()
                .build("/public/morenew")
                .withInt("EXTRA_PROJECTID", projectDetail.getProject().getProjectId())

                .navigation();
    }

    //白皮书更多
    @OnClick({R.id.tv_more_wp})
    public void onMoreWp() {
        if (projectDetail == null || projectDetail.getProject() == null) {
            return;
        }
        // Passes the whole white paper list, cast to Serializable, so the next screen gets every
        // paper, not just the two rows shown here.
        ARouter.getInstance()
                .build("/public/morewp")
                .withSerializable("EXTRA_PROJECT_DATALIST", (Serializable) projectDetail.getWp())

                .navigation();
    }

    /**
     * 复制连接
     */
    @OnClick({R.id.tv_linkUrl})
    public void onLinkUrl() {
        // Copies the project link only when it is non-empty.
        if (projectDetail == null || projectDetail.getProject() == null || TextUtils.isEmpty(projectDetail.getProject().getLinkUrl())) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(projectDetail.getProject().getLinkUrl());
        ToastUtils.showShort("链接已成功复制到剪贴板");
    }

    /**
     * Click listener for the account icons, registered in showAccountDialog. Each icon's tag holds
     * its account string, which is copied to the clipboard before the dialog closes. A view with
     * no tag is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(view.getTag().toString());
        ToastUtils.showShort("复制账号成功");
        if (accountDialog != null) {
            accountDialog.dismiss();
        }
    }

    @Override
    public void onEmpty() {
        // Replaces the content with the empty view; the next showLoading makes the content visible
        // again.
        ll_empty.setVisibility(View.VISIBLE);
        ll_empty.showEmpty();
        ll_content.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        ll_empty.setVisibility(View.VISIBLE);
        ll_empty.showError();
        ll_content.setVisibility(View.GONE);
    }

    /**
     * Opens a bottom dialog and reveals one icon for each account type from 1 to 6, storing that
     * account in the icon's tag for onClick; any other type is skipped. If two accounts share a
     * type, the later account replaces the earlier tag. A null or empty list shows nothing.
     */
    private void showAccountDialog(List<AccountsBean> accounts) {
        if (accounts == null || accounts.size() == 0) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.dialog_acc);
        builder.setCancelable(true);
        builder.setBottomAnimated(true).setFullWidth();
        accountDialog = builder.show();
        accountDialog.setOnClickListener(R.id.tv_cancel, view -> accountDialog.dismiss());
        if (accounts.size() > 0) {
            for (AccountsBean accountsBean : accounts) {
                switch (accountsBean.getType()) {
                    case 1:
                        accountDialog.setImageResource(R.id.iv_wechat, R.drawable.project_wechat_icon);
                        accountDialog.setOnClickListener(R.id.iv_wechat, this);
                        View sinaView = accountDialog.findView(R.id.iv_wechat);
                        sinaView.setTag(accountsBean.getAccount());
                        sinaView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        accountDialog.setImageResource(R.id.iv_facebook, R.drawable.project_facebook_icon);
                        accountDialog.setOnClickListener(R.id.iv_facebook, this);
                        View faceView = accountDialog.findView(R.id.iv_facebook);
                        faceView.setTag(accountsBean.getAccount());
                        faceView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        accountDialog.setImageResource(R.id.iv_twitter, R.drawable.project_twitter_icon);
                        accountDialog.setOnClickListener(R.id.iv_twitter, this);
                        View twiView = accountDialog.findView(R.id.iv_twitter);
                        twiView.setTag(accountsBean.getAccount());
                        twiView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        accountDialog.setImageResource(R.id.iv_linkedin, R.drawable.project_linkedin_icon);
                        accountDialog.setOnClickListener(R.id.iv_linkedin, this);
                        View linkedinView = accountDialog.findView(R.id.iv_linkedin);
                        linkedinView.setTag(accountsBean.getAccount());
                        linkedinView.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        accountDialog.setImageResource(R.id.iv_sina, R.drawable.project_sina_icon);
                        accountDialog.setOnClickListener(R.id.iv_sina, this);
                        View sView = accountDialog.findView(R.id.iv_sina);
                        sView.setTag(accountsBean.getAccount());
                        sView.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        accountDialog.setImageResource(R.id.iv_qq, R.drawable.project_qq_icon);
                        accountDialog.setOnClickListener(R.id.iv_qq, this);
                        View qqView = accountDialog.findView(R.id.iv_qq);
                        qqView.setTag(accountsBean.getAccount());
                        qqView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

    }


    /**
     * Dismisses any dialog that is still held, so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (accountDialog != null) {
            accountDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }

    }
}
