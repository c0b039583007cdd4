/*
 * Hosts a swipeable set of category pages under a tab strip. initData registers on the default
 * EventBus and asks the presenter for categories. The presenter answers through showCategories,
 * which stores the list, sets the pager adapter and only then builds the tab navigator, whose
 * count and titles read that same stored list. Tab taps, the logo button and bus action 11 move
 * the ViewPager. onPageSelected records the shown position in currentPage, which child pages read,
 * and bus actions 1 and 2 redraw the tabs.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.CategoryView;
import com.dorrarix.liandu.di.component.DaggerIndexComponent;
import com.dorrarix.liandu.di.factory.IndexModule;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.presenter.IndexPresenter;
import com.dorrarix.liandu.mvp.ui.adapter.CategoryPagerAdapter;
import com.dorrarix.liandu.mvp.ui.widget.TextSizeTitleView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the presenter's category view contract and listens to its own pager, so currentPage
 * follows the shown page.
 */
public class IndexFragment extends BaseFragment<IndexPresenter> implements CategoryView, ViewPager.OnPageChangeListener {


    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;

    @BindView(R.id.ll_head)
    LinearLayout ll_head;


    /**
     * Created in initData with the host activity and returned by getRxPermissions; it is null
     * before initData runs.
     */
    RxPermissions rxPermissions;

    private CategoryPagerAdapter pagerAdapter;
    Unbinder unbinder;


    @BindView(R.id.fill_pager)
    View fill_pager;

    @BindView(R.id.fill_top)
    View fillTop;
    /**
     * Set only by showCategories with a non-null list. While it is null the tab count is zero and
     * doMore does nothing.
     */
    private List<Categorie> categories;


    /**
     * Kept so bus actions can redraw the tabs. It is assigned inside initMagicIndicator, so it
     * stays null until categories have been shown.
     */
    private CommonNavigatorAdapter commonNavigator;

    /**
     * Position last reported by onPageSelected. Child pages compare it with their own currentType
     * before pushing header changes.
     */
    public int currentPage = 0;

    /**
     * Read by child pages, which skip their first delayed header update while it is true.
     */
    public boolean isLocked = false;



    /**
     * Builds the tab navigator from the stored categories and ties it to the ViewPager.
     * showCategories calls it after setting the pager adapter, so the tabs and the pages come from
     * the same list.
     */
    @SuppressLint("ResourceAsColor")
    private void initMagicIndicator() {
        // A colour of 0 is fully transparent, so the indicator draws no background of its own.
        magicIndicator2.setBackgroundColor(0);

        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator2 = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getContext());
        commonNavigator2.setScrollPivotX(0.25f);
        commonNavigator2.setMinimumHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(), 47f));


        commonNavigator2.setAdapter(commonNavigator = new CommonNavigatorAdapter() {
            // Returning zero while categories is null stops the navigator from asking for titles
            // before data exists.
            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // The fifth tab (index 4) gets a title weight of 1.5. Every other tab keeps the
                // navigator's default weight.
                if (index == 4) {
                    return 1.5f;
                }
                return super.getTitleWeight(context, index);
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                TextSizeTitleView simplePagerTitleView = new TextSizeTitleView(context);
                // Relies on index being below categories.size(), which holds because getCount() reports
                // that size.
                simplePagerTitleView.setText(categories.get(index).getNameApp());
                // The selected tab's title uses size 20 and the others use 16, with 12 dp of
                // padding on each side.
                simplePagerTitleView.setSelectedTextSize(20);
                simplePagerTitleView.setNormalTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_feaa39));
                simplePagerTitleView.setPadding(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                // A tap only moves the pager. The title and line indicator then follow through the
                // ViewPagerHelper binding made below.
                simplePagerTitleView.setOnClickListener((v) ->
                        viewPager.setCurrentItem(index)
                );
                return simplePagerTitleView;

            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // Marks the current tab with a 20 dp line in the selected title colour, with 3 dp
                // rounded ends and no vertical offset.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.color_feaa39));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
                return indicator;
            }
        });

        magicIndicator2.setNavigator(commonNavigator2);
        //与ViewPager绑定
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator2, viewPager);
        // This listener is added on top of the helper binding so onPageSelected can keep
        // currentPage up to date.
        viewPager.addOnPageChangeListener(this);
    }

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }


    /**
     * Receives EventBusAction posts, including those sent by child pages from updateHeader. Codes
     * 1 and 2 both redraw the navigator and its adapter; both need categories to have been shown,
     * because commonNavigator is assigned then. Code 11 casts the action value to int and switches
     * to that page, so a value of 2 selects the third category. Every other code, 3 included, is
     * ignored.
     */
    @Subscriber
    private void updateAction(EventBusAction action) {
        if (action.getAction() == 1) {
            this.magicIndicator2.getNavigator().notifyDataSetChanged();
            commonNavigator.notifyDataSetChanged();
        } else if (action.getAction() == 2) {
            this.magicIndicator2.getNavigator().notifyDataSetChanged();
            commonNavigator.notifyDataSetChanged();
        } else if (action.getAction() != 3 && action.getAction() == 11) {
            viewPager.setCurrentItem((int) action.getValue());
        }
    }

    /**
     * A null list is ignored and leaves any earlier pages in place. Otherwise the list is kept for
     * the tabs and for doMore, a new pager adapter gets the child fragment manager and ll_head,
     * and the navigator is built on top of it.
     */
    @Override
    public void showCategories(List<Categorie> categories) {
        if (categories != null) {
            this.categories = categories;
            this.pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), categories, getActivity(),ll_head);
            this.viewPager.setAdapter(this.pagerAdapter);
            initMagicIndicator();
        }
    }

    /**
     * The logo jumps back to the first category page.
     */
    @OnClick(R.id.iv_logo)
    public void doIndex(View view) {
        viewPager.setCurrentItem(0);
    }

    /**
     * Sends the whole category list to the categories route as a Serializable extra named data.
     * The cast requires the presenter's list to be serializable. Taps made before categories
     * arrive do nothing.
     */
    @OnClick(R.id.iv_more)
    public void doMore(View view) {
        if (categories != null) {
            com.alibaba.android.arouter.facade.Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/categories");
            postcard.withSerializable("data", (Serializable) categories);
            postcard.navigation();
        }
    }

    @OnClick(R.id.ll_search)
    public void doSearch(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/search").navigation();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return this.rxPermissions;
    }

    /**
     * Starts the first category request. Registering on the bus here is paired with unregistering
     * in onDestroyView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(getActivity());
        EventBus.getDefault().register(this);

        mPresenter.getCategories(false);
    }


    /**
     * Binding the returned view fills the annotated fields and attaches the three click handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding clears the view fields and click handlers. Leaving the bus afterwards stops
     * actions from reaching a fragment that no longer has views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Scroll state and offsets are not used; only page selection matters here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * A null message fails the precondition check before any snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    /**
     * Builds the injector with this fragment as the view given to IndexModule, then injects this
     * fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerIndexComponent.builder()
                .appComponent(appComponent)
                .indexModule(new IndexModule(this))
                .build()
                .inject(this);

    }

    /**
     * Inflated without attaching to container, since the fragment manager adds the view itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index, container, false);
    }


}
