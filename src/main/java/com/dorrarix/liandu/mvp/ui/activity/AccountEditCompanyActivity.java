/*
 * Shows the company of the signed-in user's author record on a read-only screen titled in
 * initData. Dagger injection through setupActivityComponent supplies the presenter, but this
 * screen makes no presenter calls. The company text is filled only when a token, a user and an
 * author are all present.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.LoginView;
import com.dorrarix.liandu.di.component.AccountEditCompanyComponentImpl;
import com.dorrarix.liandu.di.factory.AccountEditCompanyModule;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.mvp.presenter.AccountEditCompanyPresenter;
import com.dorrarix.liandu.util.AppNavigator;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/accounteditcompany")
public class AccountEditCompanyActivity extends BaseActivity<AccountEditCompanyPresenter> implements LoginView {
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_edit_company;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("所属公司");

        // The token and the user are both read from stored data, and both must be non-null before
        // anything is shown.
        Account.UserBean userBeans = AppNavigator.getUserBean(this);
        Token token = AppNavigator.getToken(this);
        if (token != null && userBeans != null) {
            // A user without an author leaves tv_company with whatever text the layout gives it.
            if (userBeans.getAuthor() != null) {
                tv_company.setText(userBeans.getAuthor().getCompany());
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component builder receives the app component and a module built around this
        // activity, then injects the presenter.
        AccountEditCompanyComponentImpl.Builder builder = AccountEditCompanyComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.module(new AccountEditCompanyModule(this));
        builder.build().inject(this);
    }

    /**
     * The loading hooks are no-ops, so loading requests from the presenter show nothing on this
     * screen.
     */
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
