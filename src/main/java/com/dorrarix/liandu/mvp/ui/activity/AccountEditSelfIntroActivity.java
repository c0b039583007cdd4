/*
 * Screen for editing the signed-in user's self-introduction. initData fills the header, adds a
 * 50-character counter and pre-fills the text from the stored user bean. The header's save text
 * sends the trimmed text to the presenter, and the result comes back through
 * doUpDateSelfintroSucceed or doUpDateSelfintroFail. Neither onFinish nor a back-key press closes
 * the screen. Both open a confirmation dialog, and only its affirm button calls finish(). The
 * presenter comes from the Dagger component built in setupActivityComponent.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.SelfIntroView;
import com.dorrarix.liandu.di.component.DaggerAccountEditSelfIntroComponent;
import com.dorrarix.liandu.di.factory.AccountEditSelfIntroModule;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.EditTextHelper;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.presenter.AccountEditSelfIntroPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Description: 个人简介修改
 */
@Route(path = "/public/accounteditselfIntro")
public class AccountEditSelfIntroActivity extends BaseActivity<AccountEditSelfIntroPresenter> implements SelfIntroView {

    @BindView(R.id.et_selfintro)
    EditText et_selfintro;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_head_more)
    TextView tv_head_more;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("个人简介");
        tv_head_more.setText("保存");
        tv_head_more.setVisibility(View.VISIBLE);

        // 最大长度50字
        EditTextHelper.addLengthCounter(et_selfintro, tv_number, 50);

        // The text is pre-filled only when both a token and a user bean exist. If either is
        // missing, the field starts empty and a save sends an empty string.
        Account.UserBean userBean = AppNavigator.getUserBean(this);
        if (AppNavigator.getToken(this) != null && userBean != null)
        {
            et_selfintro.setText(userBean.getSelfIntro());
        }
    }

    /**
     * Wired by the view binding's debounced click listener. Trimming means an intro of only
     * spaces, such as "   ", is sent as "".
     */
    @OnClick(R.id.tv_head_more)
    public void onSave()
    {
        // 更新简介
        mPresenter.updateSelfIntro(et_selfintro.getText().toString().trim());
    }

    /**
     * A successful save closes the screen directly, so the discard confirmation from showAffirm is
     * not shown.
     */
    @Override
    public void doUpDateSelfintroSucceed()
    {
        ToastUtils.showShort("修改成功");
        finish();
    }

    /**
     * On failure the screen stays open and the typed text is kept, so the user can press save
     * again.
     */
    @Override
    public void doUpDateSelfintroFail(String message)
    {
        ToastUtils.showShort(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountEditSelfIntroComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .accountEditSelfIntroModule(new AccountEditSelfIntroModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_edit_self_intro; //这里是如何将布局和Activity联系在一起的
    }

    /**
     * showLoading and hideLoading map to the alert helpers of BaseActivity.
     */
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

    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent); //这是 arms lib 库中提供的 Activity 跳转
    }

    @Override
    public void killMyself() {
        finish(); //关闭此 Activity
    }

    /**
     * Overrides the base activity's finish hook, so leaving by that route also needs confirmation.
     */
    @Override
    public void onFinish(View v) {
        showAffirm();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the back key's ACTION_DOWN is consumed. Returning true skips the default handling,
        // which would finish the activity, so the dialog decides. Every other key falls through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            showAffirm();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new dialog is built on each call. Cancel only dismisses it. Affirm dismisses it and then
     * finishes the activity, which drops any unsaved text.
     */
    public void showAffirm()
    {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.dialog_affirm);
        builder.setAnimation(R.style.dialog_scale_anim);
        CustomDialog show = builder.show();

        // 详细设置

        // 设置文字
        show.setText(R.id.tv_title, "是否放弃此次修改？");
        // 设置按钮
        show.setOnClickListener(R.id.tv_cancel, v -> show.dismiss());
        show.setOnClickListener(R.id.tv_affirm, v0 -> {
            show.dismiss();
            finish();
        });
    }
}
