/*
 * Runs a search screen that starts on an index view of hot-keyword and history tag groups and
 * switches to a paged result list once a search completes. A query comes from the keyboard's
 * search action, a history tag or a hot tag. Each of these stores the text in keyword and calls
 * the presenter's search, and the presenter later reports back through the refresh and load-more
 * callbacks here. Pull-to-refresh and load-more reuse that same keyword, passing true and false
 * respectively. The presenter also supplies the stored history, the hot keys and the list adapter.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.HotKeyView;
import com.dorrarix.liandu.di.component.DaggerSearchComponent;
import com.dorrarix.liandu.di.factory.SearchModule;
import com.dorrarix.liandu.mvp.presenter.SearchPresenter;
import com.dorrarix.liandu.mvp.ui.widget.refursh.OnItemClickListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * <p>描述：搜索</p>
 */
@Route(path = "/public/search")
public class SearchActivity extends ListBaseActivity<SearchPresenter> implements HotKeyView, OnItemClickListener,
        XRecyclerView.LoadingListener {


    @BindView(R.id.tag_hot)
    TagGroup tag_hot;
    @BindView(R.id.tag_history)
    TagGroup tag_history;
    @BindView(R.id.sv_index)
    ScrollView svIndex;
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;

    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.rl_notification)
    RelativeLayout rl_notification;
    @BindView(R.id.v_history)
    View v_history;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    /**
     * Holds the last submitted query. The editor action and both tag listeners write it, and
     * onRefresh and onLoadMore read it, so paging always continues the most recent search.
     */
    private String keyword;
    //输入法管理
    private InputMethodManager inputMethodManager;



    @OnClick({R.id.tv_cancel})
    public void onCancel() {
        finish();
    }

    /**
     * Clears stored history, then re-runs initHistory so the tag group and its section reflect the
     * now-empty list.
     */
    @OnClick({R.id.iv_del})
    public void onDelData() {
        mPresenter.clearHistory();
        initHistory();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    /**
     * Acts only on the keyboard's search action. Returning false for any other action leaves it to
     * the default editor handling, such as focus moves or the enter key.
     */
    @OnEditorAction(R.id.et_key)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimmed, so "  news " is searched as "news"; an all-blank entry becomes the empty
            // string and is still sent.
            keyword = v.getText().toString().trim();
            mPresenter.search(keyword,true);
            //搜索后收起键盘
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            handled = true;
        }
        return handled;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化历史搜索
        initHistory();

        svIndex.setVisibility(View.VISIBLE);
        rl_notification.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        // ll_empty is the shared empty/error holder that onEmpty and onRefreshError later fill.
        mRecyclerView.setEmptyView(ll_empty);
        initRecyclerView();
        // Triggers the list's refresh cycle; if this activity is its loading listener, that
        // reaches onRefresh while keyword may still be unset.
        mRecyclerView.refresh();
        mPresenter.setupAdapters();

        // Taken from the application context. The tag listeners and onSearch use it only on later
        // user actions, after this assignment has run.
        inputMethodManager = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
        mPresenter.loadHotKeys();
    }

    /**
     * Fills the history tags from the presenter when there is at least one entry, and otherwise
     * hides both the history block and its separator view. The click listener is attached in
     * either case, and a clicked tag behaves exactly like a typed query.
     */
    public void initHistory() {
        List<String> history = mPresenter.getHistory();
        if (history != null && history.size() > 0) {
            tag_history.setTags(mPresenter.getHistory());
        } else {
            ll_history.setVisibility(View.GONE);
            v_history.setVisibility(View.GONE);
        }
        tag_history.setOnTagClickListener(tag -> {
            keyword = tag;
            et_key.setText(tag);
            mPresenter.search(keyword, true);
            // Uses tag_hot's window token, which is the same window as the history group, to close
            // the keyboard.
            inputMethodManager.hideSoftInputFromWindow(tag_hot.getWindowToken(), 0);
        });
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message before showing it in a snackbar.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onItemClick(int position) {

    }

    /**
     * Builds the per-screen injector with this activity as the view passed to SearchModule, which
     * fills mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new SearchModule(this))
                .build()
                .inject(this);
    }


    /**
     * Called with the presenter's hot keywords; an empty list simply shows no tags. Clicking a tag
     * fills the input box so the user sees what was searched.
     */
    @Override
    public void onHotKey(List<String> hotKeys) {
        tag_hot.setTags(hotKeys);
        tag_hot.setOnTagClickListener(tag -> {
            et_key.setText(tag);
            keyword = tag;
            mPresenter.search(keyword,true);
            inputMethodManager.hideSoftInputFromWindow(tag_hot.getWindowToken(), 0);
        });
    }


    @Override
    public void onEmpty() {
        ll_empty.showEmpty("未找到相关数据");
    }

    /**
     * Restarts the current query from its first page, signalled by true.
     */
    @Override
    public void onRefresh() {
        mPresenter.search(keyword,true);
    }

    /**
     * A first successful result hides the index view and shows the notification bar and the list,
     * so the screen stays in result mode for later searches.
     */
    @Override
    public void onRefreshComplete() {
        svIndex.setVisibility(View.GONE);
        rl_notification.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.refreshComplete();
    }

    /**
     * Ends the refresh spinner before showing the error state, so the list is not left stuck
     * refreshing.
     */
    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        ll_empty.showError();
    }

    @Override
    public void onLoadMore() {
        mPresenter.search(keyword,false);
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreError() {
        mRecyclerView.loadMoreComplete();
    }

    /**
     * Tells the list no further pages exist, so scrolling to the end stops calling onLoadMore.
     */
    @Override
    public void onLoadMoreEnd() {
        mRecyclerView.setNoMore(true);
    }
}
