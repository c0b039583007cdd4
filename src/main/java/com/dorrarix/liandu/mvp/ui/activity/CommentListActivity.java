/*
 * Shows the paged comment list for one media item and lets a logged-in user post a new comment.
 * The media id arrives as an intent extra, is kept in mediaId and is passed to every load and
 * publish call to the presenter. The view asks the presenter for the first or the next page. The
 * presenter answers through the CommentListView2 callbacks, which end the XRecyclerView's refresh
 * or load-more state, set the title count, or show the empty or error view. After a comment is
 * published successfully, the whole list is refreshed.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.CommentListView2;
import com.dorrarix.liandu.di.component.CommentListComponentImpl;
import com.dorrarix.liandu.di.factory.CommentListModule;
import com.dorrarix.liandu.mvp.presenter.CommentListPresenter;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ARouter maps this path to the activity, so other screens can open it by its path string.
 */
@Route(path = "/public/commentlist")
public class CommentListActivity extends ListBaseActivity<CommentListPresenter> implements CommentListView2, XRecyclerView.LoadingListener {

    /**
     * Intent extra key for the int media id; without it the id falls back to 0.
     */
    public static final String EXTRA_MEDIAID = "EXTRA_MEDIAID";

    private int mediaId;

    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_notification)
    NotificationRefreshLayout rl_notification;


    /**
     * Builds the component from the app component and a module holding this view, and inject fills
     * mPresenter, which initData then relies on.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        CommentListComponentImpl.Builder builder = CommentListComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new CommentListModule(this));
        builder.build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra yields 0, and that value is still passed to every presenter call.
        mediaId = getIntent().getIntExtra(EXTRA_MEDIAID, 0);

        initRecyclerView();
        // A 55dp blank view is appended to the list's default footer, making the footer that much
        // taller below the last item.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(55f));
        View preView = new View(this);
        preView.setLayoutParams(layoutParams);
        mRecyclerView.getDefaultFootView().addView(preView);
        // The presenter creates the adapter and hands it back through setAdapter before refresh
        // asks for the first page.
        mPresenter.initAdapter();
        mRecyclerView.refresh();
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

    /**
     * Passing true asks the presenter for the first page again; onLoadMore passes false for the
     * page that follows.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadComments(mediaId, true);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    /**
     * Ends the pull-to-refresh state before switching the empty view to its error display.
     */
    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadComments(mediaId, false);
    }

    /**
     * Marks the list as having no further pages, so the footer stops offering more.
     */
    @Override
    public void onLoadMoreEnd() {
        mRecyclerView.setNoMore(true);
    }

    /**
     * Only ends the footer's loading state; the items already shown stay in place.
     */
    @Override
    public void onLoadMoreError() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setTotalNum(int all) {
        // The title shows the total inside the brackets, e.g. 12 gives 评论（12）.
        tv_title.setText("评论（" + all + "）");
    }

    @Override
    public void showNotification(int total) {
        rl_notification.showUpdateNotification(total);
    }

    /**
     * Nothing opens unless AppNavigator.ensureLoggedIn returns true; otherwise the editor dialog
     * slides in from the bottom at full width with focus on the input.
     */
    @OnClick(R.id.btn_comment)
    public void doComment() {
        if (AppNavigator.ensureLoggedIn(this)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setLayout(R.layout.detail_editor_dialog);
            builder.setFocusViewId(R.id.et_content);
            builder.setBottomAnimated(true);
            builder.setFullWidth();

            CustomDialog dialog = builder.show();
            dialog.addTextChangedListener(R.id.et_content, new TextWatcher() {

                private int selectionStart;
                private int selectionEnd;
                private CharSequence previousText;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the text as reported after the change, so afterTextChanged can compare
                    // its length against 500.
                    previousText = s;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text colours the save label with color_ff893c and empty text with
                    // color_96969a; the counter shows the current length, e.g. 12 characters gives
                    // 12/500.
                    if (s.toString().length() > 0) {
                        dialog.setTextColor(R.id.tv_save, getResources().getColor(R.color.color_ff893c));
                    } else {
                        dialog.setTextColor(R.id.tv_save, getResources().getColor(R.color.color_96969a));
                    }
                    dialog.setText(R.id.tv_number, s.toString().length() + "/500");

                    final EditText etContent = (EditText) dialog.findView(R.id.et_content);
                    selectionStart = etContent.getSelectionStart();
                    selectionEnd = etContent.getSelectionEnd();
                    // When the text is over 500, the characters beyond 500 before the cursor,
                    // through the selection end, are removed. With 501 characters and the cursor
                    // at 501, that is delete(500, 501).
                    if (previousText.length() > 500) {
                        int excess = previousText.length() - 500;
                        s.delete(selectionStart - excess, selectionEnd);
                        int tempSelection = selectionEnd;
                        dialog.setText(R.id.et_content, s);
                        etContent.setSelection(tempSelection);
                    }
                }
            });
            // Whitespace-only input is rejected with a toast and the dialog stays open; otherwise
            // the trimmed text is published for mediaId and the dialog closes without waiting for
            // the result.
            dialog.setOnClickListener(R.id.tv_save, v -> {
                if (TextUtils.isEmpty(((EditText) dialog.findView(R.id.et_content)).getText().toString().trim())) {
                    ToastUtils.showShort("评论内容不能为空");
                } else {
                    mPresenter.publishComment(mediaId, ((EditText) dialog.findView(R.id.et_content)).getText().toString().trim());
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void doCommentFail(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * A successful post reloads the list from the first page and confirms with a toast.
     */
    @Override
    public void doCommentSucceed() {
        mRecyclerView.refresh();
        ToastUtils.showShort("评论成功");
    }
}
