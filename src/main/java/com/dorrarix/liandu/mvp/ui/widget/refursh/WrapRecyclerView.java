/*
 * Extends RecyclerView so any adapter given to setAdapter is wrapped in a HeaderFooterAdapter,
 * unless it already is one, and keeps a loading view, an empty view and item click listeners in
 * step with it. An observer registered on the adapter passed in forwards each of its changes to
 * the wrapper as a full refresh and then updates the empty view. Listeners set before or after the
 * adapter reach the current wrapper. Header and footer views can only be added once an adapter has
 * been set.
 */
package com.dorrarix.liandu.mvp.ui.widget.refursh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class WrapRecyclerView extends RecyclerView {

    /**
     * The adapter actually given to RecyclerView; the same object as innerAdapter when the caller
     * passes a HeaderFooterAdapter.
     */
    private HeaderFooterAdapter wrapAdapter;

    /**
     * The adapter passed to setAdapter; the data observer is registered on it and the empty check
     * reads its count.
     */
    private RecyclerView.Adapter innerAdapter;

    private View loadingView;
    private View emptyView;

    public OnItemClickListener onItemClickListener;

    public OnItemLongClickListener onItemLongClickListener;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        // Shown at once; setAdapter hides it when a non-null adapter arrives.
        this.loadingView.setVisibility(View.VISIBLE);
    }

    public int getScollYDistance() {
        // Requires a LinearLayoutManager or subclass; any other layout manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        // Assumes every item is as tall as the first visible one. Example: first visible position
        // 3, height 100 and top -40 give 3*100+40 = 340.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * 监听 innerAdapter 的数据changed，通知 HeaderFooterAdapter 发生变化
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (innerAdapter == null) {
                return;
            }
            // When the caller passed a HeaderFooterAdapter it is its own wrapper and its change
            // already reached RecyclerView; otherwise the reported range uses inner positions,
            // which are offset by the headers, so the wrapper is refreshed whole.
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyViewVisibility();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }

            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyViewVisibility();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }

            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyViewVisibility();

        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (innerAdapter == null) {
                return;
            }

            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyViewVisibility();

        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }

            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyViewVisibility();

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (innerAdapter == null) {
                return;
            }

            if (wrapAdapter != innerAdapter) {
                // The payload is dropped; all rows are refreshed as in the other callbacks.
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyViewVisibility();

        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is removed from the previous adapter so its later changes are no longer
        // forwarded.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
            innerAdapter = null;
        }
        this.innerAdapter = adapter;
        if (adapter == null) {
            // Passing null clears both references and detaches the adapter; the loading view and
            // listeners are left as they are.
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        if (adapter instanceof HeaderFooterAdapter) {
            wrapAdapter = (HeaderFooterAdapter) adapter;
        } else {
            wrapAdapter = new HeaderFooterAdapter(adapter);
        }
        // The observer goes on the inner adapter after this, and the span lookup is only installed
        // if a GridLayoutManager was set before setAdapter.
        super.setAdapter(wrapAdapter);
        // 注册一个观察者，用于监听Adapter数据的更改情况
        innerAdapter.registerAdapterDataObserver(dataObserver);
        // 重置GridLayoutManager的SpanSize，使Header和Footer占满一行
        wrapAdapter.adjustGridSpanSize(this);

        // 设置Adapter后隐藏仍在显示的loadingView
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }

        // Listeners set before the adapter are handed to each new wrapper here.
        if (onItemClickListener != null) {
            wrapAdapter.setOnItemClickListener(onItemClickListener);
        }

        if (onItemLongClickListener != null) {
            wrapAdapter.setOnItemLongClickListener(onItemLongClickListener);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

        // With no adapter yet, the listener is kept and applied later by setAdapter.
        if (wrapAdapter != null) {
            wrapAdapter.setOnItemClickListener(this.onItemClickListener);
        }
    }

    /**
     * Takes an OnItemLongClickListener, so it overloads rather than overrides View's
     * setOnLongClickListener; it fires for inner items only.
     */
    public void setOnLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        if (wrapAdapter != null) {
            wrapAdapter.setOnItemLongClickListener(this.onItemLongClickListener);
        }
    }

    /**
     * 更新空视图显示状态
     */
    private void updateEmptyViewVisibility() {
        if (emptyView != null) {
            // Counts only innerAdapter; when a HeaderFooterAdapter was passed in, its headers and
            // footers count too, so the empty view stays hidden while any exist.
            if (innerAdapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    public void setEmptyView(View emptyView) {
        // Visibility is not set here; it changes on the next data change reported by the inner
        // adapter.
        this.emptyView = emptyView;

    }

    public void addFooterView(View footView) {
        // Before setAdapter there is no wrapper and the view is dropped, so headers and footers
        // must be added after the adapter is set.
        if (wrapAdapter != null) {
            wrapAdapter.addFooterView(footView);
        }

    }

    public void addHeaderView(View headerView) {
        if (wrapAdapter != null) {
            wrapAdapter.addHeaderView(headerView);
        }
    }


    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
