/*
 * Shows two tabs, project and grade, in the fl_content container and switches between their
 * fragments as the matching radio button becomes checked. initData places the project fragment
 * first with replace and records it as currentFragment. After that, each check event goes through
 * switchFragment, which hides the fragment on show and then either adds or shows the new one.
 * gradeFragment is built on the first grade check, and both fragments are kept in fields so later
 * switches reuse the same instances.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.ShareView;
import com.dorrarix.liandu.di.component.DaggerMyAttentionComponent;
import com.dorrarix.liandu.di.factory.MyAttentionModule;
import com.dorrarix.liandu.mvp.presenter.MyAttentionPresenter;
import com.dorrarix.liandu.mvp.ui.fragment.MyGradeFragment;
import com.dorrarix.liandu.mvp.ui.fragment.MyProjectFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/attention")
public class MyAttentionActivity extends BaseActivity<MyAttentionPresenter> implements ShareView {

    //选项按钮
    @BindView(R.id.rb_project) RadioButton rb_project;
    @BindView(R.id.rb_grade) RadioButton rb_grade;
    //项目
    private MyProjectFragment projectFragment;
    private MyGradeFragment gradeFragment;
    /**
     * The fragment now visible in fl_content. switchFragment reads it to decide what to hide and
     * writes it after each commit.
     */
    private Fragment currentFragment;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_attention;
    }

    @OnCheckedChanged(R.id.rb_grade)
    public void switGrade(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so only the button that turns on causes a switch.
        if (isChecked){
            // Created on first use and kept, so repeated switches reuse one instance instead of
            // stacking new ones.
            if (gradeFragment == null){
                gradeFragment = MyGradeFragment.newInstance();
            }
            switchFragment(gradeFragment);
        }

    }

    @OnCheckedChanged(R.id.rb_project)
    public void switProject(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            if (projectFragment == null){
                projectFragment = MyProjectFragment.newInstance();
            }
            switchFragment(projectFragment);
        }

    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment fragment){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null) {
            // Choosing the fragment already shown does nothing, and the transaction begun above is
            // never committed.
            if (currentFragment == fragment)
                return;
            // A fragment not yet in the manager must be added, while one added earlier was only
            // hidden and just needs showing. Example: project to grade adds grade, grade to
            // project shows project, and project to grade again shows grade.
            if (!fragment.isAdded()){
                transaction.hide(currentFragment).add(R.id.fl_content, fragment).commit();
            }else {
                transaction.hide(currentFragment).show(fragment).commit();
            }

        } else {
            // Reached only when nothing is tracked yet, so the fragment is added without hiding
            // anything.
            transaction.add(R.id.fl_content, fragment).commit();
        }

        currentFragment = fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        projectFragment = MyProjectFragment.newInstance();

        // Recorded so that the first tab switch hides this fragment rather than adding another one
        // over it.
        currentFragment = projectFragment;

        // replace clears whatever fl_content already holds before the project fragment goes in;
        // later switches use add, hide and show on the same container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, projectFragment).commit();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter, which the module builds with this activity as its view.
        DaggerMyAttentionComponent.builder()
                .appComponent(appComponent)
                .myAttentionModule(new MyAttentionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
}
