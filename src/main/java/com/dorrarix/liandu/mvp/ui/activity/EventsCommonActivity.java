/*
 * Shows a campaign page whose header holds participant and token totals and a looping image
 * gallery, above a list paged through the presenter's loadCommonDetails. Pull-to-refresh is
 * disabled, so initData loads the first page directly and later pages come from onLoadMore. The
 * presenter fills the header through onDetails and drives the paging, empty and error states
 * through the list callbacks. While the list scrolls, onAlphaChange fades in the top bar and
 * switches its icon, status bar text and title once the bar is fully opaque.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.ListBaseActivity;
import com.dorrarix.liandu.contract.EventsShareView;
import com.dorrarix.liandu.di.component.DaggerEventsCommonComponent;
import com.dorrarix.liandu.di.factory.EventsCommonModule;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.dorrarix.liandu.mvp.presenter.EventsCommonPresenter;
import com.dorrarix.liandu.mvp.ui.adapter.Gallery2Adapter;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.StatusBarDarkMode;
import com.dorrarix.liandu.util.StatusBarHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/public/eventscommon")
public class EventsCommonActivity extends ListBaseActivity<EventsCommonPresenter> implements EventsShareView, XRecyclerView.ScrollAlphaChangeListener {

    /**
     * The unannotated header views come from include_events_common_head, which is inflated in
     * initData and searched in initHeadViews, not from the activity layout.
     */
    LinearLayout headLayout;
    @BindView(R.id.fill_top)
    View fill_top;
    LinearLayout headEmptyLayout;
    TextView emptyText;
    View headBackground;
    RadioGroup indicatorGroup;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    TextView totalPersonText;
    TextView tokensText;
    RecyclerView galleryRecycler;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    View emptyView;
    Gallery2Adapter galleryAdapter;
    @BindView(R.id.tv_doshare)
    TextView tv_doshare;
    @BindView(R.id.tv_explain)
    TextView tv_explain;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.v_h)
    View v_h;
    /**
     * Adapter position of the selected gallery item. The selection listener sets it, and the tap
     * handler uses it to tell a tap on the centred item from a tap on a neighbour.
     */
    int currentPosition = 0;
    @Override
    public void hideLoading() {
        dismissAlert();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setEmptyView(null);
        // The header is inflated without a parent and later added to the list. initHeadViews must
        // run right after, because onDetails, onEmpty and onRefreshError all use the views it
        // looks up.
        headLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.include_events_common_head, null);
        initHeadViews();
        mRecyclerView.setScrollAlphaChangeListener(this);
        mRecyclerView.addHeaderView(headLayout);
        mPresenter.initAdapter();
        StatusBarHelper.setTransparentStatusBar(this);
        onChangeStatusBar();

        mPresenter.loadCommonDetails(true);

    }

    private void initHeadViews() {
        emptyText = (TextView) headLayout.findViewById(R.id.tv_empty);
        headEmptyLayout = (LinearLayout) headLayout.findViewById(R.id.ll_head_empty);
        headBackground = headLayout.findViewById(R.id.v_bg_img);
        totalPersonText = (TextView) headLayout.findViewById(R.id.tv_totalPerson);
        tokensText = (TextView) headLayout.findViewById(R.id.tv_tokens);
        indicatorGroup = (RadioGroup) headLayout.findViewById(R.id.rg_content);
        // Starts the group with no indicator buttons, because showCarousels inflates one button
        // for each carousel image.
        indicatorGroup.removeAllViews();
        galleryRecycler = (RecyclerView) headLayout.findViewById(R.id.recycler_gallery);
        emptyView = headLayout.findViewById(R.id.v_empty);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_events_common;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEventsCommonComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .eventsCommonModule(new EventsCommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

        showAlert();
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
    public void onDetails(EventsShare eventsShare) {
        // A null result leaves the header untouched. Otherwise the counts are shown as plain
        // numbers and the gallery is built from the carousels.
        if(eventsShare != null){
            totalPersonText.setText(eventsShare.getTotalPerson()+"");

            tokensText.setText(eventsShare.getTokens()+"");

            showCarousels(eventsShare.getCarousels());
        }

    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

        mPresenter.loadCommonDetails(true);

    }

    @Override
    public void onLoadMore() {
        mPresenter.loadCommonDetails(false);
    }

    @Override
    public void onRefreshComplete() {
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMoreComplete() {
        mRecyclerView.loadMoreComplete();
        // A completed page also hides the inherited empty view.
        ll_empty.setVisibility(View.GONE);
    }

    @Override
    public int setLimitHeight() {
        // Limit handed to the list for its alpha calculation: the header image height less the top
        // bar height. For example, 600 px and 150 px give 450 px.
        return headBackground.getHeight() - ll_head.getHeight();
    }

    @Override
    public void onAlphaChange(int alpha) {
        // mutate() gives this background its own drawable state, so changing its alpha does not
        // also change other views that share the same drawable.
        ll_head.getBackground().mutate().setAlpha(alpha);
        // Only full opacity switches to the dark return icon, dark status bar text, the divider
        // and the title; every lower alpha restores the light icon and clears the title.
        if (alpha == 255) {

            v_h.setVisibility(View.VISIBLE);
            iv_back.setImageResource(R.drawable.top_icon_return);
            StatusBarDarkMode.setStatusBarDarkMode(this, true, true);
            tv_title.setText("#一言一语 我为区块链正名#");
        } else {
            v_h.setVisibility(View.GONE);
            iv_back.setImageResource(R.drawable.top_icon_return_white);
            StatusBarDarkMode.setStatusBarDarkMode(this, false, true);
            tv_title.setText("");
        }
    }

    public void onChangeStatusBar() {
        StatusBarHelper.showStatusBarPlaceholder(this, fill_top);
        // the filler view takes the height of the status bar
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, BarUtils.getStatusBarHeight());
        fill_top.setLayoutParams(lp);
    }

    @Override
    public void onRefreshError() {
        mRecyclerView.refreshComplete();
        // Errors and empty results appear inside the header, since initData removed the list's
        // empty view. A refresh error reports the network as unavailable, while an empty result
        // says only that there is no data.
        headEmptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText("网络不可用,暂无相关数据");
    }

    @Override
    public void onEmpty() {
        headEmptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText("暂无相关数据");
    }

    @Override
    public void onLoadMoreError() {

        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
        mRecyclerView.setNoMore(true);
    }



    private void showCarousels(List<EventsShare.CarouselsBean> carousels) {
        List<String> imageUrls = new ArrayList<>();

        // Collects each image URL and adds one indicator button for each carousel, keeping both in
        // carousel order.
        for(EventsShare.CarouselsBean carousel : carousels){
            imageUrls.add(carousel.getImageUrl());
            getLayoutInflater().inflate(R.layout.include_indicator, indicatorGroup);
        }
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        galleryLayoutManager.attach(galleryRecycler);
        galleryLayoutManager.setItemTransformer(new Gallery2Adapter.ScaleTransformer());
        galleryAdapter = new Gallery2Adapter(carousels);
        galleryRecycler.setAdapter(galleryAdapter);
        // After 20 ms the gallery scrolls to four times the carousel count, which the modulo below
        // maps back to the first image: 3 images give position 12, and 12 % 3 is 0. Another 700 ms
        // later, emptyView is hidden.
        galleryRecycler.postDelayed(() -> {
            galleryRecycler.smoothScrollToPosition(carousels.size() * 4);
            galleryRecycler.postDelayed( () -> emptyView.setVisibility(View.GONE), 700);
        }, 20);
        galleryLayoutManager.setOnItemSelectedListener((recyclerView, item, position) -> {
            // Indicators wrap with the item count, so with 3 images, position 7 checks the second
            // button.
            currentPosition = position;
            ((RadioButton) indicatorGroup.getChildAt(position % carousels.size())).setChecked(true);
        });
        galleryAdapter.setListener((view1, position) -> {
            // a tap on the centred item opens the photo viewer, other taps scroll to the item
            if (currentPosition == position && imageUrls.size() > 0) {
                Postcard postcard = ARouter.getInstance()
                        .build("/public/photos");
                // The viewer receives the tapped URL through the same modulo, plus the full list;
                // with 3 images, position 5 opens the third.
                postcard.withString("current_image_url", imageUrls.get(position % imageUrls.size()));
                postcard.withStringArrayList("all_image_urls", (ArrayList<String>) imageUrls);
                postcard.navigation();
            } else {
                galleryRecycler.smoothScrollToPosition(position);
            }
        });
    }

    @OnClick(R.id.tv_doshare)
    public void doShare(){
        // Records the tap as a count event before opening the eventscommonupdate route.
        AppNavigator.logCountEvent(this,"events_join1");
        ARouter.getInstance()
                .build("/public/eventscommonupdate")
                .navigation();
    }

    @OnClick(R.id.tv_explain)
    public void doExplain(){
        // Logs its own count event, then opens a fixed web page through AppNavigator.openWeb3Page.
        AppNavigator.logCountEvent(this,"events_explain2");

        AppNavigator.openWeb3Page("https://www.site.example/activity_h5.html");
    }

}
