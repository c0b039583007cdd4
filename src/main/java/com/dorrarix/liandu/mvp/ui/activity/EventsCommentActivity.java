/*
 * Lists the comments on one item, identified by the id passed as EXTRA_AID, and lets a logged-in
 * user post a new one. XRecyclerView's refresh and load-more callbacks ask the presenter for the
 * first or the next page. The presenter reports back through the CommentView methods, which end
 * the loading state, show the empty or error view, stop further paging or update the title count.
 * Posting goes through a bottom dialog; on success the list refreshes, which loads the first page
 * again and picks up the new comment.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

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
import com.dorrarix.liandu.contract.CommentView;
import com.dorrarix.liandu.di.component.EventsCommentComponentImpl;
import com.dorrarix.liandu.di.factory.EventsCommentModule;
import com.dorrarix.liandu.mvp.presenter.EventsCommentPresenter;
import com.dorrarix.liandu.mvp.ui.widget.NotificationRefreshLayout;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.dorrarix.liandu.util.AppNavigator;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/events_commentlist")
public class EventsCommentActivity extends ListBaseActivity<EventsCommentPresenter> implements CommentView, XRecyclerView.LoadingListener {
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_events_comment;
    }

    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;

    @BindView(R.id.tv_title)
    TextView tv_title;



    @BindView(R.id.rl_notification)
    NotificationRefreshLayout rl_notification;

    public static final String EXTRA_AID = "extra_aid";

    /**
     * Id of the item whose comments are shown. It is 0 when the intent carries no EXTRA_AID, and
     * it is passed unchanged to every load and submit.
     */
    private int aid;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        EventsCommentComponentImpl //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .eventsCommentModule(new EventsCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        aid = getIntent().getIntExtra(EXTRA_AID,0);

        initRecyclerView();

        // Adds a blank view 55dp tall to the list's default footer, leaving empty space below the
        // last comment.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(55));
        View view = new View(this);
        view.setLayoutParams(lp1);
        mRecyclerView.getDefaultFootView().addView(view);

        // Asks the presenter to set up the adapter before refresh() starts the first load, which
        // arrives through onRefresh with refresh=true.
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
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadComments(aid,true);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadComments(aid,false);
    }


    @Override
    public void setTotalNum(int total) {
        // Puts the total into the title; for example, a total of 12 shows the comments label
        // followed by （12）.
        tv_title.setText("评论（"+total+"）");

    }

    @Override
    public void showNotification(int count) {
        rl_notification.showUpdateNotification(count);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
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
    public void onRefreshError() {
        // A failed refresh ends the pull animation and switches the empty view to its error state.
        // A failed load-more only ends the footer animation and keeps the items already shown.
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    @Override
    public void onLoadMoreError() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        // Marks the list as having no further pages, so reaching the end stops asking for more.
        mRecyclerView.setNoMore(true);
    }

    @OnClick(R.id.btn_comment)
    public void doComment(){
        // The editor dialog opens only when AppNavigator.ensureLoggedIn returns true; otherwise
        // nothing else happens here.
        if(AppNavigator.ensureLoggedIn(this)){
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setLayout(R.layout.detail_editor_dialog);
            builder.setFocusViewId(R.id.et_content);
            builder.setBottomAnimated(true);
            builder.setFullWidth();
            CustomDialog dialog = builder.show();
            dialog.addTextChangedListener(R.id.et_content, new TextWatcher() {
                // Text seen in the latest onTextChanged call; afterTextChanged checks its length
                // against the 500-character limit.
                private CharSequence lastText;
                private int selectionStart;
                private int selectionEnd;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    lastText = s;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The save label uses R.color.color_ff893c while the field holds any character
                    // and R.color.color_96969a once it is empty.
                    if(s.toString().length() > 0){
                        dialog.setTextColor(R.id.tv_save,getResources().getColor(R.color.color_ff893c));
                    }else{
                        dialog.setTextColor(R.id.tv_save,getResources().getColor(R.color.color_96969a));

                    }

                    dialog.setText(R.id.tv_number,s.toString().length()+"/500");
                    EditText editText = (EditText) dialog.findView(R.id.et_content);
                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    // cut the input back to 500 characters
                    if(lastText.length() > 500){
                        // Removes the excess just before the caret. For example, with 503
                        // characters and the caret at 503, excess is 3, so characters 500 to 503
                        // are deleted and 500 remain.
                        int excess = lastText.length() - 500;
                        s.delete(selectionStart-excess,selectionEnd);
                        int tempSelection = selectionEnd;
                        dialog.setText(R.id.et_content,s);
                        editText.setSelection(tempSelection);

                    }

                }
            });
            dialog.setOnClickListener(R.id.tv_save, view -> {
                // Input that is only whitespace counts as empty: a toast is shown and the dialog
                // stays open.
                if (TextUtils.isEmpty(((EditText)dialog.findView(R.id.et_content)).getText().toString().trim())){
                    ToastUtils.showShort("评论内容不能为空");
                    return;
                }
                // The trimmed text is submitted with aid, and the dialog closes without waiting
                // for the result, which arrives through doCommentSucceed or doCommentFail.
                mPresenter.submitComment(aid,((EditText)dialog.findView(R.id.et_content)).getText().toString().trim());
                dialog.dismiss();
            });



        }

    }

    @Override
    public void doCommentSucceed() {
        ToastUtils.showShort("评论成功");

        // Reloads from the first page so the new comment appears and setTotalNum can update the
        // count.
        mRecyclerView.refresh();
    }



    @Override
    public void doCommentFail(String msg) {
        ToastUtils.showShort(msg);
    }
}
