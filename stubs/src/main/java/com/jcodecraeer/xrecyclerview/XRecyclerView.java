// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, the app's fork): a RecyclerView with pull-to-refresh, header views, a load-more footer and an empty view.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows, in adapter order: the refresh header (0 px tall until pulled or refreshing), the views
 * given to {@link #addHeaderView(View)}, the items of the adapter set with
 * {@link #setAdapter(Adapter)}, and the load-more footer. Item positions seen by the given adapter
 * are its own (0 = its first item).
 * <p>
 * Pulling the list down at its top past the header's height and letting go, or calling
 * {@link #refresh()}, calls {@link LoadingListener#onRefresh()}; {@link #refreshComplete()} folds
 * the header again. Scrolling to within {@code limitNumberToCallLoadMore} rows of the end calls
 * {@link LoadingListener#onLoadMore()} once, until {@link #loadMoreComplete()} or
 * {@link #setNoMore(boolean)}; after {@code setNoMore(true)} the footer shows the no-more hint and
 * no more loads are asked for until the next {@link #refreshComplete()}.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface ScrollAlphaChangeListener {
        /** 0 (list at its top) to 255 (scrolled by {@link #setLimitHeight()} pixels or more). */
        void onAlphaChange(int alpha);

        /** The scroll distance, in pixels, over which the alpha goes from 0 to 255. */
        int setLimitHeight();
    }

    /**
     * The fork's scroll listener, set with {@link #setScrollChangeListener(ScrollChangeListener)}.
     */
    public interface ScrollChangeListener {
        /** The list's total scroll offsets from its top. */
        void onScrolled(int scrollX, int scrollY);

        /**
         * The refresh header's state, as it changes during a pull and a refresh:
         * 0 pulled, 1 release to refresh, 2 refreshing, 3 done.
         */
        void onTopReset(int state);
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_FIRST = 10002;
    private static final float DRAG_RATE = 3f;

    private ArrowRefreshHeader refreshHeader;
    private LoadingMoreFooter footView;
    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;
    private View emptyView;
    private LoadingListener loadingListener;
    private ScrollAlphaChangeListener alphaListener;
    private ScrollChangeListener scrollChangeListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingData;
    private boolean noMore;
    private int limitNumberToCallLoadMore = 1;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private float lastY = -1;
    private int totalScrollX;
    private int totalScrollY;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + firstItemOffset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrapAdapter.notifyItemRangeChanged(positionStart + firstItemOffset(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeInserted(positionStart + firstItemOffset(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + firstItemOffset(), itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + firstItemOffset(), toPosition + firstItemOffset());
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        footView = new LoadingMoreFooter(context);
        refreshHeader.setStateListener(new ArrowRefreshHeader.StateListener() {
            @Override
            public void onStateChanged(int state) {
                if (scrollChangeListener != null) {
                    scrollChangeListener.onTopReset(state);
                }
            }
        });
    }

    private int firstItemOffset() {
        return 1 + headerViews.size();
    }

    // ---- configuration

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setScrollAlphaChangeListener(ScrollAlphaChangeListener listener) {
        alphaListener = listener;
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled) {
            refreshHeader.setVisibleHeight(0);
        }
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = limit;
    }

    /** Kept for the record; the stand-in draws no progress animation. */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    /** Kept for the record; the stand-in draws no progress animation. */
    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return refreshHeader;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return footView;
    }

    /** Shown while the adapter has no items, hidden once it has some; null for none. */
    public void setEmptyView(View view) {
        // Takes effect only at the next data change here; the library applies the empty-view check
        // as soon as the view is set.
        emptyView = view;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void removeAllHeaderView() {
        headerViews.clear();
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.inner.unregisterAdapterDataObserver(dataObserver);
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            // The empty view is not updated here; the library runs its observer once right after
            // registering, so the empty view matches the new adapter at once.
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    // ---- refresh and load more

    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            scrollToPosition(0);
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingData = false;
        // Keeps the no-more hint when noMore is set; the library's call always switches the footer
        // to its complete state.
        footView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        footView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    private void loadMoreIfAtEnd() {
        if (loadingListener == null || wrapAdapter == null || loadingData || noMore
                || refreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING
                || wrapAdapter.inner.getItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int last;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            return;
        }
        if (last >= wrapAdapter.getItemCount() - Math.max(1, limitNumberToCallLoadMore)) {
            loadingData = true;
            footView.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        totalScrollX = Math.max(0, totalScrollX + dx);
        totalScrollY = Math.max(0, totalScrollY + dy);
        if (isOnTop()) {
            totalScrollY = 0;
        }
        if (alphaListener != null) {
            int limit = alphaListener.setLimitHeight();
            int alpha;
            if (limit <= 0) {
                alpha = totalScrollY > 0 ? 255 : 0;
            } else {
                alpha = (int) Math.min(255L, totalScrollY * 255L / limit);
            }
            alphaListener.onAlphaChange(alpha);
        }
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrolled(totalScrollX, totalScrollY);
        }
        if (dy > 0) {
            // Also asks for more while scrolling down, not only when the scroll comes to rest as
            // the library does.
            loadMoreIfAtEnd();
        }
    }

    // ---- pull to refresh

    private boolean isOnTop() {
        // The header row is 0 px tall when folded, so it is laid out only while the list is at
        // its very top.
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // No check is made here for an enclosing AppBarLayout being collapsed, which the
                // library requires before a pull moves the header.
                if (pullRefreshEnabled && isOnTop()
                        && refreshHeader.getState() != ArrowRefreshHeader.STATE_REFRESHING) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction()
                        && loadingListener != null) {
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void updateEmptyView() {
        if (emptyView != null && wrapAdapter != null) {
            // Only the empty view's visibility changes; the library also hides the list itself
            // while it is empty and shows it again once items arrive.
            emptyView.setVisibility(wrapAdapter.inner.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    // ---- the adapter seen by RecyclerView

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + headerViews.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= headerViews.size()) {
                return TYPE_HEADER_FIRST + position - 1;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // Inner view types are not checked against the reserved values from 10000 up here; the
            // library throws when one of them collides.
            return inner.getItemViewType(position - firstItemOffset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(footView);
            }
            if (viewType >= TYPE_HEADER_FIRST && viewType < TYPE_HEADER_FIRST + headerViews.size()) {
                View header = headerViews.get(viewType - TYPE_HEADER_FIRST);
                ViewGroup.LayoutParams lp = header.getLayoutParams();
                if (!(lp instanceof LayoutParams)) {
                    header.setLayoutParams(lp == null
                            ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            : new LayoutParams(lp));
                }
                return new FixedHolder(header);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - firstItemOffset());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - firstItemOffset(), payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // No span-size lookup is installed for a GridLayoutManager here, so header and footer
            // rows take one cell; the library makes them span the whole row.
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
