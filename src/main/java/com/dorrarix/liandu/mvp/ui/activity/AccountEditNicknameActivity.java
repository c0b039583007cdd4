/*
 * Edits the signed-in user's nickname. initData pre-fills the field from stored data, sets up the
 * clear button, the 10-character counter and the emoji filter, then puts the cursor at the end.
 * Save trims the text and hands it to the presenter, or shows a toast when nothing is left after
 * trimming. The presenter reports back through doUpDateNicknameSucceed, which finishes the screen,
 * or doUpDateNicknameFail, which shows the message. Leaving by the back key or onFinish always
 * asks for confirmation first.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.NicknameView;
import com.dorrarix.liandu.di.component.AccountEditNicknameComponentImpl;
import com.dorrarix.liandu.di.factory.AccountEditNicknameModule;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.mvp.presenter.AccountEditNicknamePresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.EditTextHelper;
import com.dorrarix.liandu.util.EmojiInputFilter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/accounteditnickname")
public class AccountEditNicknameActivity extends BaseActivity<AccountEditNicknamePresenter> implements NicknameView {
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.iv_nickname)
    ImageView iv_nickname;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_head_more)
    TextView tv_head_more;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_edit_nickname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("修改昵称");
        tv_head_more.setText("保存");
        tv_head_more.setVisibility(View.VISIBLE);
        // iv_nickname is wired as the clear action for the single EditText.
        EditTextHelper.bindClearAction(false, iv_nickname, new EditText[]{et_nickname});
        // tv_number tracks et_nickname's length against a limit of 10.
        EditTextHelper.addLengthCounter(et_nickname, tv_number, 10);
        Account.UserBean userBeans = AppNavigator.getUserBean(this);
        Token token = AppNavigator.getToken(this);
        // The field is pre-filled only when both a token and a user are stored, otherwise it
        // starts with the layout's text.
        if (token != null && userBeans != null) {
            et_nickname.setText(userBeans.getNickname());
        }
        // setFilters replaces the whole filter array on et_nickname with this single emoji filter.
        et_nickname.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // Moves the cursor to the end of the pre-filled text. An empty field puts it at position
        // 0.
        et_nickname.setSelection(et_nickname.getText().length());
    }

    @OnClick(R.id.tv_head_more)
    public void onSave() {
        // Trimming comes first, so "  ab " is saved as "ab", while "   " counts as empty and only
        // shows the toast.
        if (!TextUtils.isEmpty(et_nickname.getText().toString().trim())) {
            mPresenter.updateNickname(et_nickname.getText().toString().trim());
        } else {
            ToastUtils.showShort("昵称不能为空");
        }
    }

    @Override
    public void onFinish(View view) {
        showAffirm();
    }

    /**
     * The cancel button only closes the dialog. The affirm button finishes the activity and then
     * dismisses the dialog, discarding any unsaved edit.
     */
    public void showAffirm() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.dialog_affirm);
        builder.setAnimation(R.style.dialog_scale_anim);
        CustomDialog dialog = builder.show();
        dialog.setText(R.id.tv_title, "是否放弃此次修改？");
        dialog.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());

        dialog.setOnClickListener(R.id.tv_affirm, view -> {
            finish();
            dialog.dismiss();
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down is consumed by returning true, so the activity never closes directly
        // and the dialog decides. All other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showAffirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AccountEditNicknameComponentImpl.Builder builder = AccountEditNicknameComponentImpl.builder();
        builder.appComponent(appComponent);
        // The module is built around this activity, so the injected presenter reports back through
        // the NicknameView methods.
        builder.setModule(new AccountEditNicknameModule(this));
        builder.build().inject(this);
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
    public void doUpDateNicknameSucceed() {
        ToastUtils.showShort("修改成功");
        finish();
    }

    @Override
    public void doUpDateNicknameFail(String msg) {
        // The presenter's failure text is shown as-is and the screen stays open.
        ToastUtils.showShort(msg);
    }
}
