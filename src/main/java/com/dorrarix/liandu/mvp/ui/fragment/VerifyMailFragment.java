/*
 * Runs the e-mail step of the register or edit flow hosted by RegisterAndEditActivity. Tapping
 * tv_code checks the address and asks the presenter to send a code; dismissEditor, which marks a
 * successful send, then starts a 60-second countdown that keeps the code button disabled. Tapping
 * btn_next checks the address and the code and asks the presenter to verify them, and saveProfile
 * then swaps in the password step with the mail, code and prcode values. The other callbacks only
 * show toasts or the host's loading dialog, and onDestroy stops the countdown.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.di.component.VerifyMailComponent;
import com.dorrarix.liandu.di.factory.VerifyMailModule;
import com.dorrarix.liandu.contract.ProfileEditView;
import com.dorrarix.liandu.mvp.presenter.VerifyMailPresenter;
import com.dorrarix.liandu.mvp.ui.activity.RegisterAndEditActivity;
import com.dorrarix.liandu.util.EditTextHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;

public class VerifyMailFragment extends BaseFragment<VerifyMailPresenter> implements ProfileEditView {
    @BindView(R.id.iv_mail)
    ImageView iv_mail;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.et_prcode)
    TextView et_prcode;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Mode read from the host activity in initData and passed unchanged to both presenter
     * requests.
     */
    private int type = 0;
    /**
     * Seconds left before the code button is re-enabled; zero means the countdown is idle.
     */
    private int countdown = 0;
    private Handler handler = new Handler();
    /**
     * Each run shows the current value and reschedules itself one second later until the value
     * reaches zero. Starting from 60, it shows 60s, 59s and so on down to 1s, then re-enables the
     * button on the sixty-first run, about 60 seconds after the start.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if(countdown != 0) {
                tv_code.setEnabled(false);
                tv_code.setText(countdown + "s");
                tv_code.setTextColor(getResources().getColor(R.color.color_96969a));
                countdown--;
                handler.postDelayed(countdownRunnable, 1000);
            } else {
                tv_code.setEnabled(true);
                tv_code.setText("获取验证码");
                tv_code.setTextColor(getResources().getColor(R.color.color_ff893c));
            }
        }
    };

    public static VerifyMailFragment newInstance() {
        return new VerifyMailFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        VerifyMailComponent.builder()
                .appComponent(appComponent)
                .verifyMailModule(new VerifyMailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_mail, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast means this fragment works only inside RegisterAndEditActivity; any other host
        // throws ClassCastException.
        type = ((RegisterAndEditActivity)getActivity()).getType();
        EditTextHelper.setEnabledAll(false, btn_next, et_mail, et_code);
        EditTextHelper.showAll(iv_mail, et_mail);
        EditTextHelper.showAll(iv_code, et_code);
    }

    @OnClick(R.id.tv_code)
    public void doGetCode() {
        // Both taps validate the trimmed address and send the trimmed address, so surrounding
        // spaces are neither rejected nor passed on.
        if(RegexUtils.isEmail(et_mail.getText().toString().trim())) {
            mPresenter.sendMailCode(et_mail.getText().toString().trim(), type);
        } else {
            ToastUtils.showShort("请输入正确邮箱");
        }
    }

    @OnClick(R.id.btn_next)
    public void doVerify() {
        // The checks run in order, so with a bad address only the address toast appears, even if
        // the code is also empty.
        if(!RegexUtils.isEmail(et_mail.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确邮箱");
        } else if(TextUtils.isEmpty(et_code.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码");
        } else {
            mPresenter.verifyMailCode(et_mail.getText().toString().trim(), et_code.getText().toString().trim(), type);
        }
    }
    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 验证码发送成功，开始倒计时
     */
    @Override
    public void dismissEditor() {
        ToastUtils.showShort("发送成功，请注意查收！");
        // Sets the countdown to 60 and posts the runnable without delay, so the first value
        // appears at once.
        countdown = 60;
        handler.post(countdownRunnable);
    }

    /**
     * 显示提示
     *
     * @param field
     */
    @Override
    public void saveField(String field) {
        ToastUtils.showShort(field);
    }

    /**
     * 验证失败：显示提示
     */
    @Override
    public void uploadAvatar(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 跳转到密码页面
     */
    @Override
    public void saveProfile() {
        // Uses replace without adding to the back stack, so this step is not kept for back
        // navigation.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, VerifyPasswordFragment.newInstance(et_mail.getText().toString(), et_code.getText().toString(), et_prcode.getText().toString()))
                .commit();
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        ((BaseActivity)getActivity()).showAlert();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        ((BaseActivity)getActivity()).dismissAlert();
    }

    @Override
    public void onDestroy() {
        // Dismisses the host's loading dialog and removes the pending tick, so the runnable cannot
        // touch views or resources after the fragment is gone.
        hideLoading();
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }
}
