/*
 * Lists categories in a RecyclerView through DefaultAdapter, one item_categories row per entry
 * showing its app name. Each bind tags the name label with the row position and sets the holder as
 * its click listener. A click hands that position to the adapter-wide OnItemClickListener if one
 * is set.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CategoriesAdapter extends DefaultAdapter<Categorie> {

    public CategoriesAdapter(List<Categorie> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<Categorie> getHolder(View v, int viewType) {
        return new OpinionItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_categories;
    }

    class OpinionItemHolder extends BaseHolder<Categorie> {
        @BindView(R.id.tv_name)
        TextView tv_name;

        OpinionItemHolder(View view) {
            super(view);
            ((App) view.getContext().getApplicationContext()).getAppComponent();
        }

        @Override
        protected void onRelease() {

        }

        @Override
        public void onClick(View view) {
            // A click with no listener set is ignored.
            if (onItemClickListener != null) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Unboxes the Integer stored by setData(data, position), which is the position
                        // at the last bind.
                        onItemClickListener.onItemClick(view, (int) (view.getTag()));
                        break;
                }
            }
        }

        @Override
        public void setData(Categorie data, int position) {
            // Tag and listener are reset on every bind, so a recycled label reports its new
            // position rather than the old one.
            tv_name.setTag(position);
            tv_name.setOnClickListener(this);
            tv_name.setText(data.getNameApp());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Shared by all holders of this adapter and read at each click, so it may be set or replaced
     * at any time; null disables clicks.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
