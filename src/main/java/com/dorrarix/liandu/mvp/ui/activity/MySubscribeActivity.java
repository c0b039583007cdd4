/*
 * Lists the user's subscriptions in a refreshable, paged list and lets each one be cancelled after
 * a confirmation. Refresh and load-more go to mPresenter.loadSubscribes. A delete request arrives
 * through onDeleteSubscribe and opens the shared AffirmDialog, and only an affirm click calls
 * mPresenter.deleteSubscribe, whose result comes back as a toast. showLoading and hideLoading use
 * the base class's showAlert and dismissAlert.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.SubscribeListView;
import com.dorrarix.liandu.di.component.DaggerMySubscribeComponent;
import com.dorrarix.liandu.di.factory.MySubscribeModule;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.presenter.MySubscribePresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.AffirmDialog;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/accountmysubscribe")
public class MySubscribeActivity extends ListBaseActivity<MySubscribePresenter> implements SubscribeListView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created once in initData and reused for every delete, so onDeleteSubscribe needs initData to
     * have run first.
     */
    private AffirmDialog confirmDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_subscribe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的订阅");

        initRecyclerView();
        // Uses setupAdapter where the other list screens call initAdapter.
        mPresenter.setupAdapter();
        mRecyclerView.refresh();

        // Built after the first refresh starts, since it is needed only once a row asks to delete.
        confirmDialog = new AffirmDialog(MySubscribeActivity.this);
    }

    @Override
    public void onRefresh() {
        // true marks a refresh and false a load-more.
        mPresenter.loadSubscribes(true);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadSubscribes(false);
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        // Both refresh outcomes call refreshComplete(), and only the error path also shows the
        // error view.
        ll_empty.showError();
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        // Once set, the list stops asking for more pages.
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreError() {
        // A failed page only stops the footer, so rows already shown stay.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onDeleteSubscribe(Account.UserBean entity) {
        // A new listener is set on each request so the click acts on this entity, and the dialog
        // is dismissed only after deleteSubscribe has been called.
        confirmDialog.setAffirmListener(click -> {
            mPresenter.deleteSubscribe(entity);
            confirmDialog.dismiss();
        });
        // Nothing is deleted until the affirm click, because showing the dialog only waits for it.
        confirmDialog.show();
    }

    @Override
    public void deleteSubscribeFail(String error) {
        // The presenter's error text is shown as it is.
        ToastUtils.showShort(error);
    }

    @Override
    public void deleteSubscribeSucceed() {
        ToastUtils.showShort("取消订阅成功");
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerMySubscribeComponent.builder()
                .appComponent(appComponent)
                .mySubscribeModule(new MySubscribeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Loading feedback uses the base class's alert, while the other list screens leave these
        // methods empty.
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

}
