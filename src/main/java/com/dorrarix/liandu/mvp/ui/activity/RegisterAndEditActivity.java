/*
 * Hosts the register and reset-password flow. The intent's EXTRA_TYPE picks the mode, the title is
 * set from that mode, and VerifyMailFragment is placed into fl_content. The mode is kept in type
 * and exposed through getType for code that holds this activity. The loading callbacks do nothing,
 * and messages go to a snackbar.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.BaseView;
import com.dorrarix.liandu.di.component.DaggerRegisterAndEditComponent;
import com.dorrarix.liandu.di.factory.RegisterAndEditModule;
import com.dorrarix.liandu.mvp.presenter.RegisterAndEditPresenter;
import com.dorrarix.liandu.mvp.ui.fragment.VerifyMailFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/registerandedit")
public class RegisterAndEditActivity extends BaseActivity<RegisterAndEditPresenter> implements BaseView {

    /**
     * Mode values carried in the intent under EXTRA_TYPE. EXTRA_REGISTER is also the default when
     * the extra is absent.
     */
    public static int EXTRA_REGISTER = 0x01;
    public static int EXTRA_EDIT = 0x02;
    public static String EXTRA_TYPE = "extra_type";

    private int type;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        /************  dagger2注入代码 ************/
        DaggerRegisterAndEditComponent.builder().setAppComponent(appComponent).setRegisterAndEditModule(new RegisterAndEditModule(this)).build().inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // With no EXTRA_TYPE extra, getIntExtra returns EXTRA_REGISTER, so the register title is
        // shown. Any value other than 1 or 2 leaves the title as the layout set it, and the
        // fragment is still shown.
        type = getIntent().getIntExtra(EXTRA_TYPE, EXTRA_REGISTER);
        if (type == EXTRA_REGISTER)
            tv_title.setText("注册");
        else if (type == EXTRA_EDIT)
            tv_title.setText("重置密码");
        // Uses replace rather than add, so after initData the container holds only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, VerifyMailFragment.newInstance()).commit();

    }

    /**
     * Returns the mode read in initData. Before initData runs it is 0, which matches neither
     * constant.
     */
    public int getType() {
        return type;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register_and_edit;
    }

    /**
     * Throws on a null intent before delegating to ArmsUtils.startActivity.
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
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

    @Override
    public void killMyself() {
        finish();
    }

}
