/*
 * Runs a settings screen whose three switches add or remove push tags and an alias through
 * JPushHelper, alongside buttons for logout, an about page and an update check. On start it shows
 * the login-only rows when a token exists and restores the switch states from JPushHelper's
 * pending tags and alias. Switch handlers act only on presses by the user, so restoring states in
 * code never writes back to the push service. Update download progress and push-state changes
 * arrive as event-bus actions and drive the update dialog or a fresh restore.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.VersionView;
import com.dorrarix.liandu.di.component.DaggerSettingComponent;
import com.dorrarix.liandu.di.factory.SettingModule;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.JPushHelper;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.model.entity.Version;
import com.dorrarix.liandu.mvp.presenter.SettingPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.UpdateDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Set;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.simple.eventbus.Subscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/setting")
public class SettingActivity extends BaseActivity<SettingPresenter> implements VersionView {
    @BindView(R.id.btn_logout)
    Button btn_logout;
    /**
     * Created in initData and dismissed in onDestroy, so every event-bus case assumes initData has
     * already run.
     */
    UpdateDialog updateDialog;
    @BindView(R.id.ll_subscription)
    LinearLayout ll_subscription;
    /**
     * Created in setupActivityComponent before injection and handed out through getRxPermissions.
     */
    RxPermissions rxPermissions;
    @BindView(R.id.sw_media)
    Switch sw_media;
    @BindView(R.id.sw_new)
    Switch sw_new;
    @BindView(R.id.sw_subscription)
    Switch sw_subscription;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("设置");
        tv_version.setText("1.0.0");
        updateDialog = new UpdateDialog(this);
        // A non-null token counts as logged in, and only then are the logout button and
        // subscription row shown.
        if (AppNavigator.getToken(this) != null) {
            btn_logout.setVisibility(View.VISIBLE);
            ll_subscription.setVisibility(View.VISIBLE);
        } else {
            btn_logout.setVisibility(View.GONE);
            ll_subscription.setVisibility(View.GONE);
        }

        restoreSwitches();

    }

    /**
     * Only sets switches on, never off. A tag matching neither known constant is ignored, and a
     * null tag set leaves both tag switches as they are. The subscription switch turns on when the
     * pending alias is non-empty.
     */
    private void restoreSwitches() {
        Set<String> tags = JPushHelper.pendingTags;
        if (tags!= null) {
            for (String tag : tags) {
                if (tag.equals(JPushHelper.TAG_MEDIA)) {
                    sw_media.setChecked(true);
                } else if (tag.equals(JPushHelper.TAG_NEWS)) {
                    sw_new.setChecked(true);
                }
            }
        }
        if (!TextUtils.isEmpty(JPushHelper.pendingAlias)) {
            sw_subscription.setChecked(true);
        }
    }

    @OnCheckedChanged(R.id.sw_new)
    public void doNew(CompoundButton compoundButton,boolean isChecked){
        // setChecked from restoreSwitches also fires this listener, but that is not a press, so
        // the return here stops it from adding or deleting the tag again.
        if (!compoundButton.isPressed()) {
            return;
        }
        if (isChecked) {
            JPushHelper.addTag(this, JPushHelper.TAG_NEWS);
        } else {
            JPushHelper.deleteTag(this, JPushHelper.TAG_NEWS);
        }
    }


    @OnCheckedChanged(R.id.sw_media)
    public void doFlash(CompoundButton compoundButton,boolean isChecked){
        if (!compoundButton.isPressed()) {
            return;
        }
        if (isChecked) {
            JPushHelper.addTag(this, JPushHelper.TAG_MEDIA);
        } else {
            JPushHelper.deleteTag(this, JPushHelper.TAG_MEDIA);
        }
    }

    /**
     * Turning the switch on registers the user's id as the alias, as a string such as "42". If no
     * user is stored the switch stays on with nothing registered. Turning it off deletes the
     * alias.
     */
    @OnCheckedChanged(R.id.sw_subscription)
    public void doSubscription(CompoundButton compoundButton,boolean isChecked){
        if (!compoundButton.isPressed()) {
            return;
        }
        if (isChecked) {
            Account.UserBean userBean = AppNavigator.getUserBean(this);
            if (userBean != null) {
                JPushHelper.setAlias(this, userBean.getId() + "");
            }
        } else {
            JPushHelper.deleteAlias(this);
        }
    }

    @OnClick({R.id.btn_logout})
    public void doLogout() {
        // The logout button is routed to the presenter's authorization toggle.
        mPresenter.toggleWechatAuthorize();
    }

    @OnClick({R.id.ll_about})
    public void doAbout() {
        AppNavigator.openWebPage("https://www.newsapp.example/app/about");
    }

    @OnClick({R.id.ll_versions})
    public void doVersions() {
        mPresenter.checkUpdate();
    }


    /**
     * Receives the presenter's update result, fills the dialog and then shows it.
     */
    @Override
    public void doVersion(Version version) {
        updateDialog.showUpdate(version);
        updateDialog.show();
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
        checkNotNull(message);
        ToastUtils.showShort(message);
    }

    /**
     * Checks the intent for null but starts nothing.
     */
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The update dialog is dismissed after the base teardown, so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateDialog.dismiss();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        rxPermissions = new RxPermissions(this);
        DaggerSettingComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }


    /**
     * Receives event-bus actions. Action 4 casts its value to ProgressInfo and shows the percent
     * in the dialog, 5 closes the dialog, 6 shows the retry state, and 15 and 16 re-read the push
     * state into the switches. Any other action is ignored.
     */
    @Subscriber
    private void updateAction(EventBusAction event) {
        switch (event.getAction()) {
            case 4:
                updateDialog.showProgress(((ProgressInfo) event.getValue()).getPercent()+"%");
                break;
            case 5:
                updateDialog.dismiss();
                break;
            case 6:
                updateDialog.showRetry();
                break;
            case 15:
                restoreSwitches();
                LogUtils.i("fuck");
                break;
            case 16:
                restoreSwitches();
                LogUtils.i("fuck");
                break;
        }

    }
}
