/*
 * Shows a paged list of grade comments for one project, whose id comes from the launching intent,
 * and lets a logged-in user open the grading screen. initData sets up the list, adds a footer
 * spacer, has the presenter build the adapter, which comes back through setAdapter, and starts a
 * refresh. The list's refresh and load-more callbacks ask the presenter for comments. The
 * presenter answers through the completion, end, empty and error methods. showDetails puts one
 * comment's scores in a dialog, kept so onDestroy can dismiss it, and a successful return from the
 * grading screen reloads the list.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.GradeCommentView;
import com.dorrarix.liandu.di.component.GradeListComponentImpl;
import com.dorrarix.liandu.di.factory.GradeListModule;
import com.dorrarix.liandu.mvp.model.entity.GradeComments;
import com.dorrarix.liandu.mvp.presenter.GradeListPresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.willy.ratingbar.ScaleRatingBar;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/gradecomments")
public class GradeListActivity extends ListBaseActivity<GradeListPresenter> implements GradeCommentView, XRecyclerView.LoadingListener {

    /**
     * Intent key for the project id; a missing extra reads as 0.
     */
    public static final String EXTRA_PROJECTID = "EXTRA_PROJECTID";
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ImageLoader imageLoader;
    private CustomDialog dialog;
    /**
     * Project id from the intent, 0 when absent, which makes doGrade do nothing.
     */
    private int projectId;

    @OnClick(R.id.btn_grade)
    public void doGrade() {
        // When ensureLoggedIn returns false nothing is launched from here.
        if (AppNavigator.ensureLoggedIn(this)) {
            // Request code 1 routes the grading screen's result to onActivityResult, which reloads
            // on RESULT_OK.
            if (projectId > 0) {
                ARouter.getInstance()
                        .build("/public/gradeproject")
                        .withInt(GradeProjectActivity.EXTRA_PROJECTID, projectId)
                        .navigation(this, 1);
            }
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_grade_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("项目评分");
        // Read before any load starts, since onRefresh and onLoadMore pass it to the presenter.
        projectId = getIntent().getIntExtra(EXTRA_PROJECTID, 0);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        initRecyclerView();
        // blank footer so the last item is not hidden behind the grade button
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(55f));
        View view = new View(this);
        view.setLayoutParams(layoutParams);
        mRecyclerView.getDefaultFootView().addView(view);
        // The presenter hands its adapter back through setAdapter, so this comes before refresh to
        // give the list an adapter when loading begins.
        mPresenter.setupAdapter();
        mRecyclerView.refresh();
    }

    @Override
    public void setAdapter(DefaultAdapter mAdapter) {
        mRecyclerView.setAdapter(mAdapter);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed grade reloads the list; a cancelled return leaves it as loaded.
        if (resultCode == RESULT_OK) {
            mRecyclerView.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dialog is only set by showDetails, so it stays null if no details were shown; only the
        // most recent dialog is kept and dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    @Override
    public void onLoadMore() {
        // Same request as onRefresh but with the flag false, which tells the presenter this is a
        // load-more rather than a refresh.
        mPresenter.loadComments(projectId, false);
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        // Marks the list as exhausted so it stops requesting further pages.
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreError() {
        // A load-more failure only ends the loading state; unlike onRefreshError, no error view is
        // shown and the loaded rows stay.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadComments(projectId, true);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        // The empty view switches to its error state only when a refresh fails.
        ll_empty.showError();
    }

    @Override
    public void showDetails(GradeComments.ListBean list) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setLayout(R.layout.dialog_grade);
        builder.setAnimation(R.style.dialog_scale_anim);
        // Each call builds a new dialog and overwrites the field, so an earlier dialog is no
        // longer tracked.
        dialog = builder.show();
        dialog.setText(R.id.tv_nickname, list.getNickname());
        // Scores are turned into text by appending an empty string; the same six values also drive
        // the rating bars below, while the average is shown only as text.
        dialog.setText(R.id.tv_wpScore, list.getWpScore() + "");
        dialog.setText(R.id.tv_busScore, list.getBusScore() + "");
        dialog.setText(R.id.tv_techScore, list.getTechScore() + "");
        dialog.setText(R.id.tv_groupScore, list.getGroupScore() + "");
        dialog.setText(R.id.tv_powerScore, list.getPowerScore() + "");
        dialog.setText(R.id.tv_mediaScore, list.getMediaScore() + "");
        dialog.setText(R.id.tv_averScore, list.getAverScore() + "");
        ScaleRatingBar rb_wpScore = (ScaleRatingBar) dialog.findView(R.id.rb_wpScore);
        ScaleRatingBar rb_busScore = (ScaleRatingBar) dialog.findView(R.id.rb_busScore);
        ScaleRatingBar rb_techScore = (ScaleRatingBar) dialog.findView(R.id.rb_techScore);
        ScaleRatingBar rb_groupScore = (ScaleRatingBar) dialog.findView(R.id.rb_groupScore);
        ScaleRatingBar rb_powerScore = (ScaleRatingBar) dialog.findView(R.id.rb_powerScore);
        ScaleRatingBar rb_mediaScore = (ScaleRatingBar) dialog.findView(R.id.rb_mediaScore);
        ImageView iv_user = (ImageView) dialog.findView(R.id.iv_user);
        rb_wpScore.setRating(list.getWpScore());
        rb_busScore.setRating(list.getBusScore());
        rb_techScore.setRating(list.getTechScore());
        rb_groupScore.setRating(list.getGroupScore());
        rb_powerScore.setRating(list.getPowerScore());
        rb_mediaScore.setRating(list.getMediaScore());
        // TextUtils.isEmpty treats null and "" alike, so either shows the default user image;
        // otherwise the image is loaded circle-cropped with that default as placeholder.
        if (!TextUtils.isEmpty(list.getHeadImage())) {
            imageLoader.loadImage(this,
                    ImageConfigImpl.builder().transformation(new CircleCrop())
                            .placeholder(R.drawable.user_img)
                            .url(list.getHeadImage())
                            .imageView(iv_user)
                            .build());
        } else {
            iv_user.setImageResource(R.drawable.user_img);
        }
        // The close icon dismisses the captured dialog field, which is the dialog just built here.
        dialog.setOnClickListener(R.id.iv_finish, v -> dialog.dismiss());
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // this activity.
        GradeListComponentImpl.GradeListComponentBuilder builder = GradeListComponentImpl.builder();
        builder.appComponent(appComponent);
        builder.gradeListModule(new GradeListModule(this));
        builder.build().inject(this);
    }
}
