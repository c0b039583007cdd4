/*
 * Shows a paged list of grade entries in an XRecyclerView and leaves the loading to
 * MyGradePresenter, which is injected in setupFragmentComponent. initData first fetches the app's
 * image loader and then sets up the list. Setup asks the presenter to prepare the adapter, which
 * arrives through setAdapter, and then starts the first refresh. Pull-to-refresh and scrolling
 * near the end call loadComments with true or false. The presenter reports back through the
 * onRefresh*, onLoadMore* and onEmpty callbacks, which only update the list and the empty view.
 * showGradeDetail opens a dialog with one entry's six scores, their average and the avatar.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.di.component.DaggerMyGradeComponent;
import com.dorrarix.liandu.di.factory.MyGradeModule;
import com.dorrarix.liandu.contract.GradeListView;
import com.dorrarix.liandu.mvp.model.entity.MyGradeComments;
import com.dorrarix.liandu.mvp.presenter.MyGradePresenter;
import com.dorrarix.liandu.mvp.ui.widget.dialog.CustomDialog;
import com.jcodecraeer.xrecyclerview.XEmptyView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.willy.ratingbar.ScaleRatingBar;

public class MyGradeFragment extends BaseFragment<MyGradePresenter> implements GradeListView,
        XRecyclerView.LoadingListener {

    /**
     * Assigned by the view binding when the layout is bound; each method below assumes both views
     * are non-null.
     */
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    XEmptyView ll_empty;

    /**
     * Holds the dialog from the most recent showGradeDetail call; the close-button listener reads
     * this field.
     */
    private CustomDialog dialog;

    /**
     * Set in initData before the list is set up, so it is present by the time any detail dialog
     * loads an avatar.
     */
    private ImageLoader imageLoader;


    /**
     * Order matters: the loading listener and the adapter must be in place before refresh() runs,
     * because refresh reports to the listener, which asks the presenter for data.
     */
    private void initRecyclerView() {
        // 使用线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        // The library toggles this view against the list, so it appears whenever the adapter has
        // no items.
        mRecyclerView.setEmptyView(ll_empty);
        mRecyclerView.removeAllHeaderView();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(28);
        mRecyclerView.setLoadingMoreProgressStyle(28);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(false);
        mRecyclerView.getDefaultFootView().setLoadingHint(getResources().getString(R.string
                .loadingmore));
        mRecyclerView.getDefaultFootView().setNoMoreHint(getResources().getString(R.string
                .loadingmore_end));
        // Load-more fires once the last visible item is within two items of the end, so the next
        // page is requested before the user hits the bottom.
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.setLoadingListener(this);
        // Prepares the adapter before the first load starts, so rows have somewhere to go when the
        // first page arrives.
        mPresenter.initAdapter();
        // Shows the refresh header and calls onRefresh, which starts the first page load.
        mRecyclerView.refresh();
    }

    /**
     * Takes no arguments; the fragment needs no bundle to start.
     */
    public static MyGradeFragment newInstance() {
        MyGradeFragment fragment = new MyGradeFragment();
        return fragment;
    }

    /**
     * Builds the Dagger component with a module that wraps this fragment as the view, then injects
     * mPresenter, which the later lifecycle methods use.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyGradeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myGradeModule(new MyGradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycle2, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initRecyclerView so the loader is ready for avatars.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader();
        initRecyclerView();
    }

    @Override
    public void onLoadMore() {
        // false marks a load-more request; onRefresh passes true for a reload from the start.
        mPresenter.loadComments(false);
    }


    @Override
    public void onRefresh() {
        mPresenter.loadComments(true);
    }


    @Override
    public void setAdapter(DefaultAdapter mAdapter) {
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLoadMoreEnd() {
        // Switches the footer to the loadingmore_end hint and stops further load-more calls.
        mRecyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreError() {
        // Handled like a normal finish: the footer stops spinning and no error is shown, so the
        // user can scroll again to retry.
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        // The error state is shown in the empty view, which the list displays while the adapter is
        // empty.
        ll_empty.showError();
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onEmpty() {
        ll_empty.showEmpty();
    }

    @Override
    public void showGradeDetail(MyGradeComments.ListBean item) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setLayout(R.layout.dialog_grade);
        builder.setAnimation(R.style.dialog_scale_anim);
        dialog = builder.show();
        dialog.setText(R.id.tv_nickname, item.getNickname());
        // Adding "" turns the numeric score into text for setText, e.g. a score of 4.5 becomes
        // "4.5".
        dialog.setText(R.id.tv_wpScore, item.getWpScore() + "");
        dialog.setText(R.id.tv_busScore, item.getBusScore() + "");
        dialog.setText(R.id.tv_techScore, item.getTechScore() + "");
        dialog.setText(R.id.tv_groupScore, item.getGroupScore() + "");
        dialog.setText(R.id.tv_powerScore, item.getPowerScore() + "");
        dialog.setText(R.id.tv_mediaScore, item.getMediaScore() + "");
        dialog.setText(R.id.tv_averScore, item.getAverScore() + "");

        ScaleRatingBar rb_wpScore = (ScaleRatingBar) dialog.findView(R.id.rb_wpScore);
        ScaleRatingBar rb_busScore = (ScaleRatingBar) dialog.findView(R.id.rb_busScore);
        ScaleRatingBar rb_techScore = (ScaleRatingBar) dialog.findView(R.id.rb_techScore);
        ScaleRatingBar rb_groupScore = (ScaleRatingBar) dialog.findView(R.id.rb_groupScore);
        ScaleRatingBar rb_powerScore = (ScaleRatingBar) dialog.findView(R.id.rb_powerScore);
        ScaleRatingBar rb_mediaScore = (ScaleRatingBar) dialog.findView(R.id.rb_mediaScore);

        ImageView iv_user = (ImageView) dialog.findView(R.id.iv_user);

        // The rating bars take floats, so each score is cast down before it is shown.
        rb_wpScore.setRating((float) item.getWpScore());
        rb_busScore.setRating((float) item.getBusScore());
        rb_techScore.setRating((float) item.getTechScore());
        rb_groupScore.setRating((float) item.getGroupScore());
        rb_powerScore.setRating((float) item.getPowerScore());
        rb_mediaScore.setRating((float) item.getMediaScore());

        // A null or empty head image URL skips the network load and shows user_img at once;
        // otherwise user_img is the placeholder until the circle-cropped image arrives.
        if (!TextUtils.isEmpty(item.getHeadImage())) {
            // load the avatar into iv_user, with user_img as the default image
            imageLoader.loadImage(getContext(),
                    ImageConfigImpl
                            .builder()
                            .transformation(new CircleCrop())
                            .placeholder(R.drawable.user_img)
                            .url(item.getHeadImage())
                            .imageView(iv_user)
                            .build());
        } else {
            iv_user.setImageResource(R.drawable.user_img);
        }
        // The close icon is the only close control this method wires up.
        dialog.setOnClickListener(R.id.iv_finish, v -> {
            dialog.dismiss();
        });
    }
}
