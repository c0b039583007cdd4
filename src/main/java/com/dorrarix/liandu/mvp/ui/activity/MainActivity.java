/*
 * Hosts the app's bottom tabs and swaps the matching fragment into fl_main_content.
 * setupActivityComponent injects the presenter, which initData and the event handler then call.
 * initData restores or lazily creates the tab fragments, builds the tab items, shows tab 0, sets
 * the fans dot, applies the launch intent and starts the version check. Later switches go through
 * showTab, either from the navigation's listener or from an intent simulating a click. EventBus
 * actions drive the shared update dialog and the 我的 dot, while the presenter reports back through
 * the VersionView2 callbacks.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.jiguang.share.android.model.AccessTokenInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.VersionView2;
import com.dorrarix.liandu.di.component.MainActivityComponentImpl;
import com.dorrarix.liandu.di.factory.MainModule;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.model.entity.Version;
import com.dorrarix.liandu.mvp.presenter.MainPresenter;
import com.dorrarix.liandu.mvp.ui.fragment.AccountFragment;
import com.dorrarix.liandu.mvp.ui.fragment.FreshFragment;
import com.dorrarix.liandu.mvp.ui.fragment.IndexFragment;
import com.dorrarix.liandu.mvp.ui.fragment.NewFragment;
import com.dorrarix.liandu.mvp.ui.fragment.ProjectListFragment;
import com.dorrarix.liandu.mvp.ui.widget.MainBottomTabItem;
import com.dorrarix.liandu.mvp.ui.widget.bottomtab.TabBottomNavigation;
import com.dorrarix.liandu.mvp.ui.widget.bottomtab.iterator.BottomTabManager;
import com.dorrarix.liandu.mvp.ui.widget.dialog.UpdateDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.simple.eventbus.Subscriber;

/**
 * Main screen: the bottom tabs 首页, 快讯, 评测, 我的 and the developer playground 开发, each
 * showing its tab fragment in fl_main_content. Opened with EXTRA_ACTION it switches to that tab
 * index, and with EXTRA_REFRESH it also reloads that tab's list. It handles the EventBus actions meant for the main screen:
 * logout (7), WeChat authorization (8) and the fans count (17), plus the update download (4-6).
 */
@Route(path = "/public/main")
public class MainActivity extends BaseActivity<MainPresenter> implements VersionView2 {

    /** int extra: index of the tab to show. */
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    /** boolean extra: reload the list of the tab shown. */
    public static final String EXTRA_REFRESH = "EXTRA_REFRESH";

    /**
     * Its length sets the number of tabs and the size of fragments; the index order has to match
     * the cases in newTabFragment and TAB_ACCOUNT.
     */
    private static final String[] TAB_TITLES = {"首页", "快讯", "评测", "我的", "开发"};
    /**
     * Index of 我的 in TAB_TITLES, which is also the case that builds AccountFragment; the fans dot
     * is shown on this tab.
     */
    private static final int TAB_ACCOUNT = 3;

    /**
     * Created before injection and handed out by getRxPermissions; it stays null until
     * setupActivityComponent runs.
     */
    private RxPermissions rxPermissions;
    private TabBottomNavigation tabBottomNavigation;
    private MainBottomTabItem accountTab;
    /**
     * Indexed by tab; an entry stays null until that tab is first shown, unless the fragment
     * manager restored it.
     */
    private Fragment[] fragments;
    private UpdateDialog updateDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        rxPermissions = new RxPermissions(this);
        // The presenter used by initData, updateAction and the VersionView2 callbacks is the one
        // this inject call supplies.
        MainActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before anything that can trigger doVersion or a download event, both of which
        // use it, and dismissed in onDestroy.
        updateDialog = new UpdateDialog(this);
        FragmentManager fm = getSupportFragmentManager();
        fragments = new Fragment[TAB_TITLES.length];
        for (int i = 0; i < fragments.length; i++) {
            // After a restore the fragment manager already holds the tabs it had added.
            fragments[i] = fm.findFragmentByTag(tabTag(i));
        }

        // Only the item at TAB_ACCOUNT is kept in accountTab; updateFansDot and the logout action
        // depend on it being set here.
        BottomTabManager<MainBottomTabItem> tabs = new BottomTabManager<>();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            MainBottomTabItem item = new MainBottomTabItem.Builder(this).setTitle(TAB_TITLES[i]).build();
            if (i == TAB_ACCOUNT) {
                accountTab = item;
            }
            tabs.add(item);
        }
        tabBottomNavigation = findViewById(R.id.tab_bottom_navigation);
        tabBottomNavigation.setItems(tabs);
        // The listener receives the selected index, which showTab uses directly as an index into
        // fragments.
        tabBottomNavigation.setChangeListener(this::showTab);
        // Tab 0 is shown on every create, also after a restore; handleIntent below may then move
        // to another tab.
        showTab(0);
        // Must come after the tab loop, since it dereferences accountTab.
        updateFansDot();

        // Runs after the tabs exist, because it clicks a child of the navigation and reads
        // fragments.
        handleIntent(getIntent());
        mPresenter.checkVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest one rather than the
        // launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra gives -1 and is ignored, as is any index outside the tab range; for
        // example 2 switches to 评测, while 5 does nothing.
        int tab = intent.getIntExtra(EXTRA_ACTION, -1);
        if (tab < 0 || tab >= fragments.length) {
            return;
        }
        // A click goes through the navigation's own listener, so its selection and showTab agree.
        tabBottomNavigation.getChildAt(tab).performClick();
        // Read after the click, so a tab shown for the first time by that click already has its
        // fragment here. The refresh runs only if the fragment is an XRecyclerView.LoadingListener
        // and its view already exists; otherwise EXTRA_REFRESH has no effect.
        Fragment fragment = fragments[tab];
        if (intent.getBooleanExtra(EXTRA_REFRESH, false)
                && fragment instanceof XRecyclerView.LoadingListener
                && fragment.getView() != null) {
            ((XRecyclerView.LoadingListener) fragment).onRefresh();
        }
    }

    /**
     * The same tag is used for add and for findFragmentByTag, which is how restored fragments are
     * found again; index 2 gives "main_tab_2".
     */
    private static String tabTag(int index) {
        return "main_tab_" + index;
    }

    /**
     * Cases follow TAB_TITLES order; index 0 and any unlisted index fall to IndexFragment.
     */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case 1:
                return FreshFragment.newInstance();
            case 2:
                return ProjectListFragment.newInstance();
            case 3:
                return AccountFragment.newInstance();
            case 4:
                return new NewFragment();
            default:
                return IndexFragment.newInstance();
        }
    }

    /**
     * Shows the fragment of one tab and hides the others. A tab's fragment is created and added the
     * first time the tab is shown.
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // Adds only when no fragment exists for the tab, so a restored or earlier-created
                // fragment is shown instead of being added a second time under the same tag.
                if (fragments[i] == null) {
                    fragments[i] = newTabFragment(i);
                    transaction.add(R.id.fl_main_content, fragments[i], tabTag(i));
                } else {
                    transaction.show(fragments[i]);
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // Commits synchronously, so the fragments are attached when showTab returns and
        // handleIntent can look at them, and it does not throw if state has already been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /** The red dot on 我的 shows while the fans count is above the saved snapshot. */
    private void updateFansDot() {
        // The dot is shown only for a logged-in user, meaning a token is present, whose fans count
        // exceeds the saved snapshot; otherwise it is hidden.
        if (AppNavigator.getToken(this) != null && AppNavigator.hasMoreFansThanHistory(this)) {
            accountTab.showSmallIcon();
        } else {
            accountTab.hideSmallIcon();
        }
    }

    /**
     * Receives every EventBusAction posted; actions that none of the cases match are ignored.
     */
    @Subscriber
    private void updateAction(EventBusAction action) {
        switch (action.getAction()) {
            case EventBusAction.DOWNLOAD_PROGRESS:
                // For this action the value has to be a ProgressInfo; a percent of 42 shows "42%".
                updateDialog.showProgress(((ProgressInfo) action.getValue()).getPercent() + "%");
                break;
            case EventBusAction.DOWNLOAD_FINISH:
                updateDialog.dismiss();
                break;
            case EventBusAction.DOWNLOAD_ERROR:
                updateDialog.showRetry();
                break;
            case EventBusAction.MAIN_LOGOUT:
                // The local login data is already gone; this tells the server.
                mPresenter.logout();
                // Once logged out no token is left, so the dot is cleared straight away instead of
                // going through updateFansDot.
                accountTab.hideSmallIcon();
                break;
            case EventBusAction.MAIN_WX_LOGIN_FINISH:
                // Any other value type is skipped, so only an AccessTokenInfo reaches wxLogin.
                if (action.getValue() instanceof AccessTokenInfo) {
                    mPresenter.wxLogin((AccessTokenInfo) action.getValue());
                }
                break;
            case EventBusAction.USER_NUMBER:
                // Re-evaluates the dot against the current token and fans data whenever the count
                // changes.
                updateFansDot();
                break;
        }
    }

    @Override
    public void doVersion(Version version) {
        // Loads the version into the dialog before showing it, so it opens with that content.
        updateDialog.showUpdate(version);
        updateDialog.show();
    }

    @Override
    public void doWXLoginSucceed() {
        ToastUtils.showShort("登录成功");
    }

    @Override
    public void doWXLoginFail(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Returns the instance built in setupActivityComponent; it is null if called before then.
     */
    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onDestroy() {
        // Closes the update dialog before the activity is torn down, whether or not it is showing.
        updateDialog.dismiss();
        super.onDestroy();
    }
}
