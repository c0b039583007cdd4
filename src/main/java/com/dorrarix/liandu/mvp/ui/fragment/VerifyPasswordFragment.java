/*
 * Final step of a register or password-change flow: it takes a new password twice, checks it, and
 * passes email, code and password to the presenter. newInstance packs the earlier step's values
 * into arguments; initData reads them back and asks the hosting RegisterAndEditActivity which flow
 * is active. Results come back through the ReportView callbacks: refreshData toasts registration
 * success and finishes the host, reload toasts success and opens the login route, and messages and
 * errors become short toasts. The host must be both a RegisterAndEditActivity and a BaseActivity,
 * as the casts require.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.ReportView;
import com.dorrarix.liandu.di.component.VerifyPasswordComponentImpl;
import com.dorrarix.liandu.di.factory.VerifyPasswordModule;
import com.dorrarix.liandu.mvp.presenter.VerifyPasswordPresenter;
import com.dorrarix.liandu.mvp.ui.activity.RegisterAndEditActivity;
import com.dorrarix.liandu.util.EditTextHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;

public class VerifyPasswordFragment extends BaseFragment<VerifyPasswordPresenter> implements ReportView {
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.iv_password)
    ImageView iv_password;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_password2)
    ImageView iv_password2;
    private String email;
    private String code;
    private String pCode;
    private int type;

    /**
     * Values go into fragment arguments so they survive fragment recreation; initData reads them
     * back under the same three keys.
     */
    public static VerifyPasswordFragment newInstance(String mail, String code, String pCode) {
        VerifyPasswordFragment forgetPasswordFragment2 = new VerifyPasswordFragment();
        Bundle arguments = new Bundle();
        arguments.putString("email", mail);
        arguments.putString("code", code);
        arguments.putString("pCode", pCode);
        forgetPasswordFragment2.setArguments(arguments);
        return forgetPasswordFragment2;
    }

    @Override
    public void dispatchMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick({R.id.btn_finish})
    public void doFinish2() {
        // Length is measured on trimmed text, so surrounding spaces do not count: "  abcdefg "
        // trims to 7 characters and is rejected. Only length is checked here, not which characters
        // are used.
        if (et_password.getText().toString().trim().length() < 8 || et_password.getText().toString().trim().length() > 20) {
            ToastUtils.showShort("请输入8-20位数字、英文字母密码");
        } else if (et_password.getText().toString().equals(et_password2.getText().toString())) {
            // If email or code is empty, nothing is sent and no message is shown.
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(code)) {
                // A type matching neither constant does nothing; pCode is sent only for
                // registration.
                if (type == RegisterAndEditActivity.EXTRA_REGISTER) {
                    mPresenter.register(email, code, et_password.getText().toString().trim(), pCode);
                } else if (type == RegisterAndEditActivity.EXTRA_EDIT) {
                    mPresenter.changePassword(email, code, et_password.getText().toString().trim());
                }
            }
        } else {
            ToastUtils.showShort("两次输入密码不相同");
        }
    }

    @Override
    public void refreshData() {
        ToastUtils.showShort("注册成功!");
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) getActivity()).dismissAlert();
    }

    @Override
    public void initData(Bundle bundle) {
        email = getArguments().getString("email");
        code = getArguments().getString("code");
        pCode = getArguments().getString("pCode");
        // The flow type comes from the host, so attaching this fragment to any other activity
        // throws ClassCastException here.
        type = ((RegisterAndEditActivity) getActivity()).getType();
        EditTextHelper.setEnabledAll(false, btn_finish, et_password, et_password2);
        EditTextHelper.showAll(iv_password, new EditText[]{et_password});
        EditTextHelper.showAll(iv_password2, new EditText[]{et_password2});
        EditTextHelper.bindPasswordToggle(iv_open, R.drawable.open_password_icon, R.drawable.open_hidden_icon, new EditText[]{et_password, et_password2});
    }

    /**
     * hideLoading runs before super so an alert left open by a pending request is dismissed while
     * the host activity is still reachable.
     */
    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        ((BaseActivity) getActivity()).showAlert();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment handed to the module as the view, then injects
        // into this fragment.
        VerifyPasswordComponentImpl.builder().appComponent(appComponent).verifyPasswordModule(new VerifyPasswordModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_password, container, false);
    }

    /**
     * Opens the login route through ARouter before finishing the host activity.
     */
    @Override
    public void reload() {
        ToastUtils.showShort("修改成功!");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/login").navigation();
        getActivity().finish();
    }

    @Override
    public void reportError(String err) {
        ToastUtils.showShort(err);
    }
}
