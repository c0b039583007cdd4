/*
 * Shows a transparent screen offering three ways in. The register link opens the register-and-edit
 * route in register mode, the mail icon opens the login route, and the WeChat icon hands off to
 * the presenter's authorizeWechat. The first two close this screen after navigating, while the
 * WeChat path leaves it open. The presenter that doWechat calls is injected in
 * setupActivityComponent, so that must run before any click reaches doWechat.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.ProjectView;
import com.dorrarix.liandu.di.component.DialogLoginComponentImpl;
import com.dorrarix.liandu.di.factory.DialogLoginModule;
import com.dorrarix.liandu.mvp.presenter.DialogLoginPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/dialoglogin")
public class DialogLoginActivity extends BaseActivity<DialogLoginPresenter> implements ProjectView {
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dialog_login;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this view, then injects the activity.
        DialogLoginComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dialogLoginModule(new DialogLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the content root to fully transparent on every resume, so whatever lies behind the
        // activity shows through around the layout.
        findViewById(android.R.id.content).setBackgroundColor(0x00000000);
    }

    @OnClick(R.id.tv_register)
    public void doRegister(){
        Postcard postcard = ARouter.getInstance()
                .build("/public/registerandedit");
        // Passes EXTRA_REGISTER under EXTRA_TYPE so the register-and-edit screen knows which mode
        // to open in; the finish() that follows removes this chooser from the back stack.
        postcard.withInt(RegisterAndEditActivity.EXTRA_TYPE,RegisterAndEditActivity.EXTRA_REGISTER);
        postcard.navigation();
        finish();

    }
    @OnClick(R.id.iv_mail)
    public void doMail(){
        ARouter.getInstance()
                .build("/public/login")
                .navigation();
        finish();
    }

    @OnClick(R.id.iv_wechat)
    public void doWechat(){

        // Unlike the other two handlers, this one does not call finish(); what happens next is
        // left to the presenter.
        mPresenter.authorizeWechat();
    }




}
