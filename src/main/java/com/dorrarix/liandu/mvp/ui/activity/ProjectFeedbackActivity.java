/*
 * Feedback form that collects a project name and a contact and hands both to
 * ProjectFeedbackPresenter when the OK button is pressed. It reacts to the result through the
 * FallbackView callbacks. On success it opens a dialog offering to close the screen or clear the
 * form for another entry; on failure it shows the message as a short toast. mPresenter is usable
 * only after setupActivityComponent has injected it.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.FallbackView;
import com.dorrarix.liandu.di.component.ProjectFeedbackComponentImpl;
import com.dorrarix.liandu.di.factory.ProjectFeedbackModule;
import com.dorrarix.liandu.mvp.presenter.ProjectFeedbackPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.EditTextHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/projectfeedback")
public class ProjectFeedbackActivity extends BaseActivity<ProjectFeedbackPresenter> implements FallbackView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_project_name)
    EditText et_project_name;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        /************  dagger2注入代码 ************/
        ProjectFeedbackComponentImpl.builder().appComponent(appComponent).projectFeedbackModule(new ProjectFeedbackModule(this)).build().inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("项目反馈");

        // Before any input, passes false together with the button and both fields to
        // EditTextHelper.setEnabledAll, so their starting state comes from that helper.
        EditTextHelper.setEnabledAll(false, btn_ok, et_project_name, et_contact);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_project_feedback;
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The loading state maps onto the showAlert and dismissAlert pair.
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

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Runs after a successful submission. The dialog is built from dialog_project_feedback with a
     * scale animation and shown first, because the button listeners are set on the returned dialog
     * instance.
     */
    @Override
    public void doFallbackSucceed() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.dialog_project_feedback);
        builder.setAnimation(R.style.dialog_scale_anim);

        CustomDialog dialog = builder.show();

        // Cancel closes both the dialog and this activity.
        dialog.setOnClickListener(R.id.tv_cancel, view -> {
            dialog.dismiss();
            finish();
        });


        // Confirm keeps the activity open and empties both fields so another project can be
        // entered.
        dialog.setOnClickListener(R.id.tv_affirm, view -> {
            dialog.dismiss();

            et_project_name.setText("");
            et_contact.setText("");

        });

    }

    @Override
    public void doFallbackFail(String msg) {
        ToastUtils.showShort(msg);
    }


    @OnClick({R.id.btn_ok})
    public void doSave() {
        // Both inputs are trimmed before sending, so a field holding only spaces reaches the
        // presenter as an empty string.
        mPresenter.submitFeedback(et_project_name.getText().toString().trim(), et_contact.getText().toString().trim());
    }

}
