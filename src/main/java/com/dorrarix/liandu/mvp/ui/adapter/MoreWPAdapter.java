/*
 * Lists ProjectDetail.WpBean entries by name in the item_wp_more layout, showing v_top only on the
 * first row. setData stores each bean as the tag of its row container. onClick passes that bean to
 * the ItemClickListener when one is set. The holder loads no images and its onRelease does
 * nothing.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class MoreWPAdapter extends DefaultAdapter<ProjectDetail.WpBean> {
    /**
     * Null until setListener is called; clicks before then are dropped.
     */
    private ItemClickListener listener;

    public MoreWPAdapter(List<ProjectDetail.WpBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<ProjectDetail.WpBean> getHolder(View v, int viewType) {
        return new NewsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_wp_more;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class NewsItemHolder extends BaseHolder<ProjectDetail.WpBean> {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.v_top)
        View v_top;

       private AppComponent appComponent;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must implement App, or this cast throws ClassCastException.
            appComponent = ((App)itemView.getContext().getApplicationContext()).getAppComponent();
            appComponent.imageLoader();
        }

        @Override
        public void onClick(View view) {
            if (listener == null) return;
            switch (view.getId()) {

                case R.id.ll_item:
                    // The cast relies on setData having stored the row's WpBean as the tag.
                    listener.onItemClick(view, (ProjectDetail.WpBean) view.getTag());
                    break;
            }
        }

        @Override
        protected void onRelease() {
        }

        @Override
        public void setData(ProjectDetail.WpBean info, int position) {
            // Position 0 is the first adapter row. Both visibilities are set, so a recycled holder
            // that once sat at position 0 hides v_top again.
            if (position == 0) {
                v_top.setVisibility(View.VISIBLE);
            } else {
                v_top.setVisibility(View.GONE);
            }
            tv_name.setText(info.getName());
            // Tag and listener are set on each bind, so clicks report the bean now shown.
            ll_item.setTag(info);
            ll_item.setOnClickListener(this);
        }

    }

    public interface ItemClickListener {
        void onItemClick(View v, ProjectDetail.WpBean info);
    }
}
