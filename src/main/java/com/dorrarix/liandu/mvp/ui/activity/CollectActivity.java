/*
 * "My collections" screen. It lists the user's collected media in an XRecyclerView with
 * pull-to-refresh and load-more. After the list is set up, the presenter builds the adapter and
 * hands it back through setAdapter, and refresh() starts the first load. Refresh and load-more
 * both call loadCollects with a first-page flag. The outcome comes back as complete, error,
 * no-more or empty callbacks. Removing an item needs a confirmation dialog before deleteCollect
 * runs.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.di.component.DaggerCollectComponent;
import com.dorrarix.liandu.di.factory.CollectModule;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.CollectView;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.presenter.CollectPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Description: 我的收藏
 */
@Route(path = "/public/collect")
public class CollectActivity extends ListBaseActivity<CollectPresenter> implements
    CollectView, XRecyclerView.LoadingListener {

  @BindView(R.id.list)
  XRecyclerView mRecyclerView;
  @BindView(R.id.ll_empty)
  XEmptyView ll_empty;
  @BindView(R.id.tv_title)
  TextView tv_title;

  @Override
  public void initData(Bundle savedInstanceState) {
    tv_title.setText("我的收藏");
    // The list is configured before the presenter builds its adapter, and refresh() is only called after
    // that.
    initRecyclerView();

    mPresenter.initAdapter();
    // The first page is loaded through the pull-to-refresh path rather than by a separate request.
    mRecyclerView.refresh();
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerCollectComponent//如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .collectModule(new CollectModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_collect; //这里是如何将布局和Activity联系在一起的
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
    checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  public void launchActivity(@NonNull Intent intent) {
    checkNotNull(intent);
    ArmsUtils.startActivity(intent); //这是 arms lib 库中提供的 Activity 跳转
  }

  @Override
  public void killMyself() {
    finish(); //关闭此 Activity
  }

  @Override
  public void setAdapter(DefaultAdapter adapter) {
    mRecyclerView.setAdapter(adapter);
  }

  //region 下拉刷新

  @Override
  public void onRefresh() {
    // true reloads from the start; onLoadMore passes false to fetch the next page.
    mPresenter.loadCollects(true);
  }

  @Override
  public void onRefreshComplete() {
    mRecyclerView.refreshComplete();
  }

  @Override
  public void onRefreshError() {
    // The header spinner is stopped first, then the error state is shown on the empty view.
    mRecyclerView.refreshComplete();
    ll_empty.showError();
  }
  //endregion

  //region 上拉加载

  @Override
  public void onLoadMore() {
    mPresenter.loadCollects(false);
  }

  @Override
  public void onLoadMoreComplete() {
    mRecyclerView.loadMoreComplete();
  }

  @Override
  public void onLoadMoreEnd() {
    // Marks the list as having no more pages, so the footer stops asking for more.
    mRecyclerView.setNoMore(true);
  }

  @Override
  public void onLoadMoreError() {
    // A failed load-more only stops the footer spinner. Items already shown stay, and no error
    // view appears.
    mRecyclerView.loadMoreComplete();
  }
  //endregion

  //region 空布局

  @Override
  public void onEmpty() {
    ll_empty.showEmpty();
  }
  //endregion

  //region 删除收藏

  @Override
  public void onDeleteCollect(Media object) {
    CustomDialog.Builder builder = new CustomDialog.Builder(this);
    builder.setLayout(R.layout.dialog_affirm);
    builder.setAnimation(R.style.dialog_scale_anim);
    // A new dialog is built for every delete request.
    CustomDialog show = builder.show();

    // 详细设置

    // 设置文字
    show.setText(R.id.tv_title, "确定取消此收藏？");
    // 设置按钮
    show.setOnClickListener(R.id.tv_cancel, v -> show.dismiss());
    // The request is sent before the dialog is dismissed. The dialog closes whatever the outcome,
    // and the result arrives later through deleteCollectSucceed or deleteCollectFail.
    show.setOnClickListener(R.id.tv_affirm, v0 -> {
      mPresenter.deleteCollect(object);
      show.dismiss();
    });
  }

  /**
   * Only a toast is shown; this method does not touch the list or the adapter.
   */
  @Override
  public void deleteCollectSucceed() {
    ToastUtils.showShort("取消收藏成功");
  }

  @Override
  public void deleteCollectFail(String message) {
    ToastUtils.showShort(message);
  }
  //endregion

}
