// Stand-in for MVPArms (com.jess.arms) 2.3.5: the ViewHolder base class of DefaultAdapter. It binds
// its views with ButterKnife, listens to clicks on its item view and reports them to the
// adapter's item listener.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnViewClickListener mOnViewClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    /** Shows the item at the position. */
    public abstract void setData(T data, int position);

    /** Releases what the holder shows (images, listeners); DefaultAdapter.releaseAllHolder calls it. */
    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }
}
