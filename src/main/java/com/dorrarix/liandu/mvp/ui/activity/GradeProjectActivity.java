/*
 * Lets a user rate one project on six scores, write a comment of up to 500 characters, tick a
 * checkbox, and submit all of it through the presenter. initData reads the project id, wires the
 * rating bars and text watcher, disables submit, and shows a guide dialog once per user. Each
 * rating change updates that score's label, and each edit updates the character counter; both then
 * recompute whether submit is enabled. On success the activity finishes with RESULT_OK; on failure
 * it shows the error and stays open.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.GradeProjectView;
import com.dorrarix.liandu.di.component.GradeProjectComponentImpl;
import com.dorrarix.liandu.di.factory.GradeProjectModule;
import com.dorrarix.liandu.mvp.presenter.GradeProjectPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.PreferenceKeys;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/gradeproject")
public class GradeProjectActivity extends BaseActivity<GradeProjectPresenter> implements GradeProjectView, BaseRatingBar.OnRatingChangeListener {

    /**
     * Intent key for the project id; a missing extra reads as 0.
     */
    public static final String EXTRA_PROJECTID = "EXTRA_PROJECTID";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_head_more)
    TextView tv_head_more;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rb_wpScore)
    ScaleRatingBar rb_wpScore;
    @BindView(R.id.rb_busScore)
    ScaleRatingBar rb_busScore;
    @BindView(R.id.rb_techScore)
    ScaleRatingBar rb_techScore;
    @BindView(R.id.rb_groupScore)
    ScaleRatingBar rb_groupScore;
    @BindView(R.id.rb_powerScore)
    ScaleRatingBar rb_powerScore;
    @BindView(R.id.rb_mediaScore)
    ScaleRatingBar rb_mediaScore;
    @BindView(R.id.tv_wpScore)
    TextView tv_wpScore;
    @BindView(R.id.tv_busScore)
    TextView tv_busScore;
    @BindView(R.id.tv_techScore)
    TextView tv_techScore;
    @BindView(R.id.tv_groupScore)
    TextView tv_groupScore;
    @BindView(R.id.tv_powerScore)
    TextView tv_powerScore;
    @BindView(R.id.tv_mediaScore)
    TextView tv_mediaScore;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * Passed unchanged to the presenter on submit; this class does not check it.
     */
    private int projectId;

    @OnClick(R.id.btn_finish)
    public void doFinish() {
        // The ratings go in the order group, wp, bus, power, tech, media, which differs from the
        // field order. Keep it aligned with gradeProject's parameters. The comment is sent
        // trimmed.
        mPresenter.gradeProject(projectId,
                et_content.getText().toString().trim(),
                rb_groupScore.getRating(),
                rb_wpScore.getRating(),
                rb_busScore.getRating(),
                rb_powerScore.getRating(),
                rb_techScore.getRating(),
                rb_mediaScore.getRating(),
                checkBox.isChecked());
    }

    @OnClick(R.id.tv_head_more)
    public void doRegulation() {
        // Opens the grading guidance screen, the same route the guide dialog's confirm button
        // uses.
        ARouter.getInstance().build("/public/graderegulation").navigation();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_grade_project;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        projectId = getIntent().getIntExtra(EXTRA_PROJECTID, 0);
        tv_title.setText("项目评分");
        tv_head_more.setVisibility(View.VISIBLE);
        tv_head_more.setText("评分指引");
        // The watcher enforces the 500-character cap, updates the counter and rechecks the submit
        // button.
        et_content.addTextChangedListener(new ContentWatcher());
        rb_wpScore.setOnRatingChangeListener(this);
        rb_busScore.setOnRatingChangeListener(this);
        rb_techScore.setOnRatingChangeListener(this);
        rb_groupScore.setOnRatingChangeListener(this);
        rb_mediaScore.setOnRatingChangeListener(this);
        rb_powerScore.setOnRatingChangeListener(this);
        // Starts disabled because no rating or comment is set yet; refreshFinishButton turns it on
        // once all conditions hold.
        btn_finish.setEnabled(false);
        // the guide dialog is shown only once per user
        String key = PreferenceKeys.gradeHelpKey + AppNavigator.getUserBean(this.getApplication()).getId();
        // The key is the help key plus the user's id, so each user gets their own flag; it is set
        // to true right after the dialog is shown, whether the user opens the guide or not.
        boolean isShow = SPUtils.getInstance().getBoolean(key, false);
        if (!isShow) {
            showGuideDialog();
            SPUtils.getInstance().put(key, true);
        }
    }

    private void showGuideDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.dialog_affirm);
        builder.setAnimation(R.style.dialog_scale_anim);
        CustomDialog dialog = builder.show();
        dialog.setText(R.id.tv_title, "感谢您参与项目测评，您可以先阅读了解评分建议与标准，再对该项目进行准确评分！非常感谢！");
        dialog.setText(R.id.tv_cancel, "不需要");
        dialog.setText(R.id.tv_affirm, "立即查看");
        // Cancel only closes the dialog; confirm opens the guidance screen and then closes it.
        dialog.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
        dialog.setOnClickListener(R.id.tv_affirm, v -> {
            ARouter.getInstance().build("/public/graderegulation").navigation();
            dialog.dismiss();
        });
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
    public void setupActivityComponent(AppComponent appComponent) {
        GradeProjectComponentImpl.GradeProjectComponentBuilder builder = GradeProjectComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.gradeProjectModule(new GradeProjectModule(this)).build().inject(this);
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating) {
        // Dispatches on the bar's view id. Each case shows its label only for a positive rating
        // and writes the float as text, e.g. 3.5 gives "3.5" and 3 gives "3.0".
        switch (ratingBar.getId()) {
            case R.id.rb_wpScore:
                if (rating > 0) {
                    tv_wpScore.setVisibility(View.VISIBLE);
                } else {
                    tv_wpScore.setVisibility(View.GONE);
                }
                tv_wpScore.setText(rating + "");
                break;
            case R.id.rb_busScore:
                if (rating > 0) {
                    tv_busScore.setVisibility(View.VISIBLE);
                } else {
                    tv_busScore.setVisibility(View.GONE);
                }
                tv_busScore.setText(rating + "");
                break;
            case R.id.rb_techScore:
                if (rating > 0) {
                    tv_techScore.setVisibility(View.VISIBLE);
                } else {
                    tv_techScore.setVisibility(View.GONE);
                }
                tv_techScore.setText(rating + "");
                break;
            case R.id.rb_groupScore:
                if (rating > 0) {
                    tv_groupScore.setVisibility(View.VISIBLE);
                } else {
                    tv_groupScore.setVisibility(View.GONE);
                }
                tv_groupScore.setText(rating + "");
                break;
            case R.id.rb_powerScore:
                if (rating > 0) {
                    tv_powerScore.setVisibility(View.VISIBLE);
                } else {
                    tv_powerScore.setVisibility(View.GONE);
                }
                tv_powerScore.setText(rating + "");
                break;
            case R.id.rb_mediaScore:
                if (rating > 0) {
                    tv_mediaScore.setVisibility(View.VISIBLE);
                } else {
                    tv_mediaScore.setVisibility(View.GONE);
                }
                tv_mediaScore.setText(rating + "");
                break;
            // Only the six bars registered in initData call this, but any other id still falls
            // through to the button check.
            default:
                break;
        }
        // Runs after every change, so setting any rating back to 0 disables submit again.
        refreshFinishButton();
    }

    // submit is enabled only with a comment and all six ratings set
    private void refreshFinishButton() {
        // The comment is trimmed, so text made only of spaces counts as empty and keeps submit
        // disabled.
        if (et_content.getText().toString().trim().length() > 0
                && rb_wpScore.getRating() > 0
                && rb_busScore.getRating() > 0
                && rb_techScore.getRating() > 0
                && rb_groupScore.getRating() > 0
                && rb_mediaScore.getRating() > 0
                && rb_powerScore.getRating() > 0) {
            btn_finish.setEnabled(true);
        } else {
            btn_finish.setEnabled(false);
        }
    }

    @Override
    public void doGradeProjectFail(String errorMsg) {
        // The message is shown as given, and the form stays filled so the user can retry.
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void doGradeProjectSucceed() {
        ToastUtils.showShort("提交评分成功");
        // RESULT_OK tells a screen that started this one for a result that a grade was saved.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Keeps the comment at no more than 500 characters, shows the count, and rechecks the submit
     * button after every edit.
     */
    private class ContentWatcher implements TextWatcher {

        /**
         * Set in onTextChanged, which runs before afterTextChanged, so it is non-null when read
         * there.
         */
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the length before any cut, e.g. a 12-character comment shows "12/500".
            tv_number.setText(s.toString().length() + "/500");
            selectionStart = et_content.getSelectionStart();
            selectionEnd = et_content.getSelectionEnd();
            // cut input beyond 500 characters; the nested callback from delete() updates selectionEnd
            if (lastText.length() > 500) {
                // Removes the characters beyond 500 just typed before the cursor. Typing a 501st
                // character at the end gives delete(500, 501).
                int excess = lastText.length() - 500;
                s.delete(selectionStart - excess, selectionEnd);
                // Copied because setText below runs the watcher again, which overwrites
                // selectionEnd.
                int tempSelection = selectionEnd;
                et_content.setText(s);
                // Puts the cursor back where it was after the cut, since setText resets it.
                et_content.setSelection(tempSelection);
            }
            // Runs on every edit, including after a cut, so the button always reflects the current
            // trimmed text.
            refreshFinishButton();
        }
    }
}
