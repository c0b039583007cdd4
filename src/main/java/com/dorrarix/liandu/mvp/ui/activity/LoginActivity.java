/*
 * Email login screen: it checks the typed email and password on the client, then hands them to the
 * injected LoginPresenter. The presenter reports back through doLoginSucceed, which toasts and
 * closes the screen, or doLoginFail, which toasts the given message. Reset-password and register
 * both go through ARouter to the same registerandedit route, told apart by an int extra.
 * showLoading and hideLoading map to the base activity's alert dialog.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.LoginView2;
import com.dorrarix.liandu.di.component.DaggerLoginComponent;
import com.dorrarix.liandu.di.factory.LoginModule;
import com.dorrarix.liandu.mvp.presenter.LoginPresenter;
import com.dorrarix.liandu.util.EditTextHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView2 {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_mail)
    EditText  et_mail;
    @BindView(R.id.iv_mail)
    ImageView iv_mail;
    @BindView(R.id.et_password)
    EditText  et_password;
    @BindView(R.id.iv_password)
    ImageView iv_password;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.btn_login)
    Button btn_login;
    /**
     * Checks run in order and stop at the first failure: a malformed email stops the call before
     * the password is looked at.
     */
    @OnClick(R.id.btn_login)
    public void doLogin() {
        String mail = et_mail.getText().toString().trim();
        if (!RegexUtils.isEmail(mail)){
            ToastUtils.showShort("请输入正确邮箱");
            return;
        }
        // Only the trimmed length is checked, with both ends inclusive: "abc1234" (7) is rejected,
        // while 8 to 20 characters pass.
        if (et_password.getText().toString().trim().length() < 8 || et_password.getText().toString().trim().length() > 20){
            ToastUtils.showShort("请输入8-20位数字、英文字母密码");
            return;
        }
        // The trimmed values are read from the fields again, so the presenter gets exactly what
        // passed the checks.
        mPresenter.login(et_mail.getText().toString().trim(),et_password.getText().toString().trim());
    }

    /**
     * Both navigation handlers open the same route and differ only in the EXTRA_TYPE value,
     * EXTRA_EDIT here and EXTRA_REGISTER below.
     */
    @OnClick(R.id.tv_reset_password)
    public void doResetPassword(){
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/registerandedit");
        postcard.withInt(RegisterAndEditActivity.EXTRA_TYPE, RegisterAndEditActivity.EXTRA_EDIT);
        postcard.navigation();
    }
    @OnClick(R.id.btn_register_ios)
    public void doRegister(){
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/registerandedit");
        postcard.withInt(RegisterAndEditActivity.EXTRA_TYPE, RegisterAndEditActivity.EXTRA_REGISTER);
        postcard.navigation();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injection builds LoginPresenter with this activity as its view, so mPresenter is set
        // before doLogin can run.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login; //设置用于 Activity 的 View 在屏幕中的布局，通过参数 savedInstanceState 获取之前保存的部分信息
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("邮箱登录");
        iv_back.setImageResource(R.drawable.top_icon_sd);
        // The button, fields and icons are handed to EditTextHelper together with the drawables
        // for the password toggle; how they react to typing is decided inside EditTextHelper.
        EditTextHelper.setEnabledAll(false,btn_login,et_mail,et_password);
        EditTextHelper.showAll(iv_mail,new EditText[]{et_mail});
        EditTextHelper.showAll(iv_password,new EditText[]{et_password});
        EditTextHelper.bindPasswordToggle(iv_open,R.drawable.open_password_icon,R.drawable.open_hidden_icon,new EditText[]{et_password});
    }
    @Override
    public void showLoading() {
        // showAlert and dismissAlert come from the base activity, so the presenter's loading calls
        // show and hide its dialog.
        showAlert();
    }
    @Override
    public void hideLoading() {
        dismissAlert();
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
    /**
     * These lifecycle overrides only call super and add no behaviour.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void doLoginSucceed() {
        ToastUtils.showShort("登录成功");
        finish();
    }
    @Override
    public void doLoginFail(String message) {
        ToastUtils.showShort(message);
    }
}
