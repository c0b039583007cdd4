/*
 * Adds scroll-to-end paging to RefreshRecyclerView. When scrolling goes idle and the last visible
 * position reaches the final position, it shows the footer's loading row, sets a loading flag and
 * calls the LoadMoreListener. Further triggers are blocked until the adapter reports a change or
 * an insertion, which clears the flag and hides the footer. setAdapter hands the footer to
 * addFooterView and registers that observer, so without it loading never finishes. canLoadMore
 * turns paging off.
 */
package com.dorrarix.liandu.mvp.ui.widget.loadmore;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.dorrarix.liandu.mvp.ui.widget.refursh.RefreshRecyclerView;

public class LoadWrapRecyclerView extends RefreshRecyclerView {

    private LoadMoreListener loadMoreListener;
    /**
     * True from a trigger until the adapter next reports data, which prevents duplicate onLoadMore
     * calls.
     */
    private boolean loading = false;
    /**
     * When false, idle scrolls never trigger loading.
     */
    private boolean canLoadMore = true;
    private Context context;
    private LoadMoreFooter footer;

    public LoadWrapRecyclerView(Context context) {
        super(context);
        initFooter(context);
    }

    public LoadWrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each constructor creates the footer, which stays hidden until loading starts.
        initFooter(context);
    }

    public LoadWrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooter(context);
    }

    private void initFooter(Context context) {
        this.context = context;
        footer = new LoadMoreFooter(this.context);
        footer.hide();
    }

    public void showLoading(){
        footer.showLoading();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // All four conditions must hold: an idle scroll, a listener set, no load in flight and
        // paging enabled.
        if (state == SCROLL_STATE_IDLE &&
                loadMoreListener != null &&
                !loading && canLoadMore) {
            LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered grid reports one last-visible position per span, so the array needs
                // one slot per span.
                int[] into = new int[((StaggeredGridLayoutManager)layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(into);
                lastVisibleItemPosition = findMaxPosition(into);
            } else {
                // Any other manager must be a LinearLayoutManager, or the cast fails.
                lastVisibleItemPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            }
            // With 20 items the trigger fires once position 19 is visible. A layout with no
            // children never triggers.
            if (layoutManager.getChildCount() > 0
                    && lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
                if (footer != null) {
                    showLoading();
                }
                loading = true;
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * 返回StaggeredGridLayout的最后一个可见Position
     */
    private int findMaxPosition(int[] types) {
        // Starts from the first span, so the array must be non-empty. For example, {7, 9, 8} gives
        // 9.
        int maxPosition = types[0];
        for (int i = 0; i < types.length; i++) {
            if (types[i] > maxPosition) {
                maxPosition = types[i];
            }
        }
        return maxPosition;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // The footer is added even when the adapter is null.
        addFooterView(footer);
        if (adapter != null) {
            // Only onChanged and onItemRangeInserted end loading. Removals or item updates leave
            // the flag set. Each setAdapter call registers a new observer.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loadFinished();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    loadFinished();
                }
            });
        }
    }

    private void loadFinished() {
        // Acts only while a load is in flight, so notifications outside a load leave the footer
        // alone.
        if (loading) {
            loading = false;
            if (footer != null) {
                footer.hide();
            }
        }
    }


    /**
     * Does not hide a footer that is already showing. It only gates future triggers.
     */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setFootEndView(View view) {
        if(footer != null){
            footer.setEndView(view);
        }
    }

    public void setFootLoadingView(View view) {
        if(footer != null){
            footer.setLoadingView(view);
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnClickReloadListener(LoadMoreFooter.OnReloadClickListener reloadListener) {
        // The footer always exists once a constructor has run, so no null check is needed.
        footer.setOnClickReloadListener(reloadListener);
    }
}
