/*
 * Wraps another RecyclerView adapter and shows header views before its items and footer views
 * after them, shifting positions so the inner adapter sees only its own indexes. Each added header
 * or footer view gets its own view type key. getItemViewType hands out that key, and
 * onCreateViewHolder maps it back to the stored view, while any other type goes to the inner
 * adapter. Click listeners are attached during binding and report the inner position.
 * adjustGridSpanSize makes header and footer rows span the full grid width.
 */
package com.dorrarix.liandu.mvp.ui.widget.refursh;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 有header，footer的Adapter
 */

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static counters are shared by every instance, so each header or footer key is unique across
     * adapters; headers and footers start from two separate values and go up by one per added
     * view.
     */
    private static int nextHeaderKey = 10000000;
    private static int nextFooterKey = 20000000;

    /**
     * Supplies the real items; its positions start at 0 right after the last header.
     */
    private RecyclerView.Adapter innerAdapter;
    /**
     * 存放header View
     */
    private SparseArray<View> headerViews;
    /**
     * 存放Footer View
     */
    private SparseArray<View> footerViews;

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        this.headerViews = new SparseArray<>();
        this.footerViews = new SparseArray<>();
    }

    /**
     * 创建带Header Footer的ViewHolder
     */
    private RecyclerView.ViewHolder createHeaderFooterViewHolder(View itemView) {
        // Header and footer holders only wrap the stored view; nothing is bound to them later.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    /**
     * 是否是Header类型
     */
    private boolean isHeaderViewType(int viewType) {
        // viewType here is one of the keys from addHeaderView; an inner adapter type equal to such
        // a key would be treated as a header too.
        return headerViews.indexOfKey(viewType) >= 0;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 inner items and 1 footer give 8 rows.
        return innerAdapter.getItemCount() + headerViews.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // SparseArray keeps keys sorted, and keys grow in the order views are added, so
            // keyAt(position) returns headers in that order.
            return headerViews.keyAt(position);
        }
        if (isFooterPosition(position)) {
            // With 2 headers and 5 inner items, position 7 becomes footer index 0.
            position -= (headerViews.size() + innerAdapter.getItemCount());
            return footerViews.keyAt(position);
        }
        position -= headerViews.size();
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are skipped because their holders already carry their view.
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            // innerPosition is fixed at bind time, so the listeners report the position in the
            // inner adapter; adapter position 3 with 2 headers reports 1.
            final int innerPosition = position - headerViews.size();
            innerAdapter.onBindViewHolder(holder, innerPosition);
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(innerPosition);
                    }
                });
            }

            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onItemLongClickListener.onItemLongClick(innerPosition);
                    }
                });
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            return createHeaderFooterViewHolder(headerViews.get(viewType));
        }
        if (isFooterViewType(viewType)) {
            return createHeaderFooterViewHolder(footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    private boolean isFooterPosition(int position) {
        // Every position at or past the headers plus the inner items counts as a footer.
        return position >= (headerViews.size() + innerAdapter.getItemCount());
    }

    /**
     * 是否是Footer类型
     */
    private boolean isFooterViewType(int viewType) {
        return footerViews.indexOfKey(viewType) >= 0;
    }

    private boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    public void addFooterView(View footView) {
        // A view already stored is not added again, but notifyDataSetChanged still runs.
        if (footerViews.indexOfValue(footView) < 0) {
            footerViews.put(nextFooterKey++, footView);
        }
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        if (headerViews.indexOfValue(headerView) < 0) {
            headerViews.put(nextHeaderKey++, headerView);
        }
        notifyDataSetChanged();
    }

    /**
     * 如果使用GridLayoutManager，那么就需要调整Header或者Footer的占列数
     */
    public void adjustGridSpanSize(RecyclerView recyclerView) {
        // Acts only if a GridLayoutManager is already set when this is called; otherwise nothing
        // changes.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize = 0;
                    if (isHeaderPosition(position) || isFooterPosition(position)) {
                        spanSize = 1;
                    }
                    // Header and footer rows take every column, for example 3 in a 3-column grid,
                    // and each inner item takes 1.
                    return spanSize != 0 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
