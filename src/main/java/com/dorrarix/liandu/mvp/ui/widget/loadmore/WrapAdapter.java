/*
 * Wraps another adapter and appends one footer item, backed by the given LoadMoreFooter view.
 * Positions below the wrapped count are delegated unchanged. The last position uses view type -1
 * and a plain holder around the footer. In grid and staggered grid layouts the footer spans all
 * columns. Every bound item view reports clicks and long clicks to AdapterView-style listeners,
 * with its adapter position.
 */
package com.dorrarix.liandu.mvp.ui.widget.loadmore;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    private LoadWrapRecyclerView recyclerView;
    private RecyclerView.Adapter wrappedAdapter;
    AdapterView.OnItemClickListener itemClickListener;
    AdapterView.OnItemLongClickListener itemLongClickListener;
    private LoadMoreFooter footer;


    public WrapAdapter(LoadWrapRecyclerView recyclerView, LoadMoreFooter footer, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.wrappedAdapter = adapter;
        this.footer = footer;
    }

    public boolean isFooterPosition(int position) {
        // True only for the last position. For example, 5 wrapped items give a count of 6, so only
        // position 5 is the footer.
        return position < getItemCount() && position >= getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        if (wrappedAdapter != null) {
            // One extra slot for the footer. With no wrapped adapter the list holds only the
            // footer.
            return this.wrappedAdapter.getItemCount() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        if (wrappedAdapter != null && position >= 0 && position < wrappedAdapter.getItemCount()) {
            return wrappedAdapter.getItemId(position);
        } else {
            // The footer and out-of-range positions get -1.
            return -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked first, so the wrapped adapter must not use -1 as a view type of
        // its own.
        if (isFooterPosition(position)) {
            return -1;
        } else if (wrappedAdapter != null && position < wrappedAdapter.getItemCount()) {
            return wrappedAdapter.getItemViewType(position);
        } else {
            return 0;
        }
    }

    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            // Replaces any existing lookup. It is read only at attach time, so a grid manager set
            // afterwards gets no full-width footer.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public int getSpanSize(int position) {
                    // Items of type -1 or -2 take the whole row, and every other item takes one
                    // span, whatever the wrapped adapter would choose.
                    return getItemViewType(position) != -1 && getItemViewType(position) != -2 ? 1 : gridManager.getSpanCount();
                }
            });
        }

    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listeners are set on every bound view, the footer included, so footer clicks also
        // reach the item listeners.
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        // The footer position is not passed to the wrapped adapter, because that adapter has no
        // item there.
        if (this.wrappedAdapter != null && position < this.wrappedAdapter.getItemCount()) {
            this.wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null)
            itemClickListener.onItemClick(null, v, recyclerView.getChildAdapterPosition(v), 0);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == -1) {
            // Every footer holder wraps the same footer view instance.
            holder = new FooterViewHolder(footer);
        } else {
            RecyclerView.Adapter adapter = this.wrappedAdapter;
            holder = adapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (itemLongClickListener != null)
            itemLongClickListener.onItemLongClick(null, view, recyclerView.getChildAdapterPosition(view), 0);
        // Returns true even without a listener, so a long press always consumes the event.
        return true;
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Layout parameters exist only once the view is attached, so the footer is marked
        // full-span here for staggered grids.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams && this.isFooterPosition(holder.getLayoutPosition())) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }

    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }

}
