/*
 * Shows the launch screen and then moves to the main route. It picks between a three-page guide
 * and a timed welcome using a boolean preference stored under the key "1.0.0". A first-time user
 * swipes the guide pager; the last page reveals a finish button whose handler saves the flag,
 * navigates and finishes. A returning user sees the welcome layout and is sent on by
 * MainJumpHandler, either after a 10 s delay or as soon as hideLoading runs. initData also
 * requests a patch update and sets up push tags and alias.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.di.component.WelcomeComponentImpl;
import com.dorrarix.liandu.di.factory.WelcomeModule;
import com.dorrarix.liandu.contract.PermissionView;
import com.dorrarix.liandu.util.JPushHelper;
import com.dorrarix.liandu.mvp.presenter.WelcomePresenter;
import com.jess.arms.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tinkerpatch.sdk.TinkerPatch;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/welcome")
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements PermissionView {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_star)
    RelativeLayout rl_star;
    @BindView(R.id.rl_welcome)
    RelativeLayout rl_welcome;
    @BindView(R.id.v_indicator1)
    View v_indicator1;
    @BindView(R.id.v_indicator2)
    View v_indicator2;
    @BindView(R.id.v_indicator3)
    View v_indicator3;
    @BindView(R.id.rl_indicator)
    RelativeLayout rl_indicator;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    /**
     * Created in setupActivityComponent and exposed through getRxPermissions for the
     * PermissionView contract.
     */
    RxPermissions rxPermissions;
    /**
     * Read from preferences in initData, after mPresenter.initData() has run; until then it is
     * false, so hideLoading does nothing.
     */
    boolean hasSeenWelcome = false;
    /**
     * Every message it receives, whatever its what, triggers the jump to the main route. All posts
     * use what 0, so removeMessages(0) can cancel them.
     */
    MainJumpHandler handler = new MainJumpHandler();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window feature and fullscreen flag come before setContentView, because Android requires
        // requestWindowFeature to precede adding content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // Binds the @BindView fields before the base onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.initData();

        // Defaults to false, so a fresh install or cleared storage shows the guide pager.
        hasSeenWelcome = SPUtils.getInstance().getBoolean("1.0.0",false);
        if(tv_version!=null){
            tv_version.setText("V 1.0.0");
        }
        TinkerPatch.with().fetchPatchUpdate(true);
        // If either layout is missing, the screen falls back to a plain 2 s delayed jump.
        if(rl_star!=null && rl_welcome!=null){
            if(hasSeenWelcome){
                rl_star.setVisibility(View.GONE);
                rl_welcome.setVisibility(View.VISIBLE);
                // Returning user: the jump comes after 10 000 ms unless hideLoading or onDestroy
                // acts first.
                handler.sendEmptyMessageDelayed(0,10000);
            } else {
                rl_star.setVisibility(View.VISIBLE);
                rl_welcome.setVisibility(View.GONE);
                initViewPager();
            }
        }else {
            handler.sendEmptyMessageDelayed(0,2000);
        }
        //推送
        if(JPushHelper.isTagsSet(this)){
            JPushHelper.getAllTags(this);
        }else{
            JPushHelper.initPush(this);
        }
        if(JPushHelper.isAliasSet(this)){
            JPushHelper.getAlias(this);
        }else{
            JPushHelper.initPush(this);
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
        if(hasSeenWelcome){
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void showMessage(String s) {
    }

    public void launchActivity(Intent intent) {

    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        rxPermissions = new RxPermissions(this);
        WelcomeComponentImpl
                .builder()
                .appComponent(appComponent)
                .welcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending jump so a destroyed activity does not navigate or call finish later.
        handler.removeMessages(0);
    }

    /**
     * Three guide pages. The adapter count and the last-page check in updateIndicator both come
     * from this length.
     */
    private int[] guideImageIds = new int[]{
            R.drawable.start_01,
            R.drawable.start_02,
            R.drawable.start_03
    };
    private void initViewPager(){
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
               updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are the ImageViews added in instantiateItem, so the object itself is the
                // view to remove.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return guideImageIds.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand, so the same view can be
                // returned as the page key.
                ImageView iv = (ImageView) getLayoutInflater().inflate(R.layout.item_welcome_image, container, false);
                iv.setImageResource(guideImageIds[position]);
                container.addView(iv);
                return iv;
            }
        });
    }
    private void updateIndicator(int position) {
        // With three pages, position 2 shows the finish button and hides the dots. Positions 0 and
        // 1 swap which of the first two dots uses bg_arc2.
        if(position==guideImageIds.length-1){
            btn_finish.setVisibility(View.VISIBLE);
            rl_indicator.setVisibility(View.GONE);
        } else {
            btn_finish.setVisibility(View.GONE);
            rl_indicator.setVisibility(View.VISIBLE);
            switch(position){
                case 0:
                    v_indicator1.setBackgroundResource(R.drawable.bg_arc2);
                    v_indicator2.setBackgroundResource(R.drawable.bg_arc2_f6);
                    break;
                case 1:
                    v_indicator1.setBackgroundResource(R.drawable.bg_arc2_f6);
                    v_indicator2.setBackgroundResource(R.drawable.bg_arc2);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.btn_finish})
    public void onOk(){
        // Saves the seen flag first, so the next launch takes the welcome path instead of the
        // guide.
        SPUtils.getInstance().put("1.0.0",true);
        ARouter.getInstance().build("/public/main").navigation();
        // Clears any queued jump so the handler cannot navigate a second time.
        handler.removeMessages(0);
        finish();
    }

    class MainJumpHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ARouter.getInstance().build("/public/main").navigation();
            finish();
        }
    }
}
