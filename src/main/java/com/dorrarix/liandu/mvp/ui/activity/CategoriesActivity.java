/*
 * Shows all categories in a four-column grid. initData reads an optional serialized list from the
 * "data" intent extra, sets up the grid and its spacing, and passes the list to the presenter. The
 * presenter returns an adapter through setAdapter. GridSpacingDecoration works out each cell's
 * margins from its row and column.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.AdapterView2;
import com.dorrarix.liandu.di.component.DaggerCategoriesComponent;
import com.dorrarix.liandu.di.factory.CategoriesModule;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.dorrarix.liandu.mvp.presenter.CategoriesPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Description: 所有栏目
 */
@Route(path = "/public/categories")
public class CategoriesActivity extends BaseActivity<CategoriesPresenter> implements
    AdapterView2 {

  @BindView(R.id.list)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_title)
  TextView tv_title;
  /**
   * Stays null when the "data" extra is absent, and null is then passed to the presenter
   * unchanged.
   */
  private List<Categorie> categories = null;

  @Override
  public void initData(Bundle savedInstanceState) {
    tv_title.setText("所有栏目");
    if (null != getIntent().getSerializableExtra("data")) {
      // The cast is unchecked. A Serializable that is not a List throws ClassCastException here,
      // while wrong element types would fail only when read.
      categories = (List<Categorie>) getIntent().getSerializableExtra("data");
    }
    // The column count of 4 must match the "< 4" and "% 4" checks in GridSpacingDecoration.
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    mRecyclerView.addItemDecoration(new GridSpacingDecoration());
    mPresenter.showCategories(categories);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerCategoriesComponent//如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .categoriesModule(new CategoriesModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_categories; //这里是如何将布局和Activity联系在一起的
  }

  /**
   * Loading feedback is left empty for this screen.
   */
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
    ArmsUtils.startActivity(intent); //这是 arms lib 库中提供的 Activity 跳转
  }

  @Override
  public void killMyself() {
    finish(); //关闭此 Activity
  }

  //region 网格布局item之间的间距

  public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Default offsets are 5dp left and right and 15dp top. The first row (positions 0–3) gets 20dp
     * top, column 0 gets 15dp left, and column 3 gets 15dp right. For example, position 4 gives
     * left 15, top 15, right 5, and position 2 gives left 5, top 20, right 5.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      outRect.left = ConvertUtils.dp2px(5.0F);
      outRect.top = ConvertUtils.dp2px(15.0F);
      outRect.right = ConvertUtils.dp2px(5.0F);
      // getChildLayoutPosition can return -1 (RecyclerView.NO_POSITION). That counts as first row,
      // and since -1 % 4 is -1 in Java, neither edge branch applies.
      int itemPosition = parent.getChildLayoutPosition(view);
      if (itemPosition < 4) {
        outRect.top = ConvertUtils.dp2px(20.0F);
      }
      if (parent.getChildLayoutPosition(view) % 4 == 0) {
        outRect.left = ConvertUtils.dp2px(15.0F);
      } else if (parent.getChildLayoutPosition(view) % 4 == 3) {
        outRect.right = ConvertUtils.dp2px(15.0F);
      }
    }
  }

  /**
   * Called with the adapter that holds the category list.
   */
  @Override
  public void setAdapter(DefaultAdapter adapter) {
    mRecyclerView.setAdapter(adapter);
  }
  //endregion

}
