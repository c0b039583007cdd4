/*
 * Declares a fragment that holds a pull-to-load list and an empty-state layout, both filled in by
 * view binding from the list and ll_empty ids.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.contract.SubscriptionView;
import com.dorrarix.liandu.mvp.presenter.OpinionPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.BaseFragment;

public class OpinionFragment extends BaseFragment<OpinionPresenter> implements SubscriptionView,XRecyclerView.LoadingListener, OnViewClickListener {
    @BindView(R.id.list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
}
