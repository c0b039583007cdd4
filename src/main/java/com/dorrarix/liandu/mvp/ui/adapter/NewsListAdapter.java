/*
 * Shows a list of strings as identical rows. Every row uses item_index and one holder, which
 * writes a fixed label and the row position into the title.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class NewsListAdapter extends DefaultAdapter<String>{

    public NewsListAdapter(List<String> list) {
        super(list);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        // viewType is ignored, so every row gets the same holder.
        return new NewsItemHolder(v);
    }

    class  NewsItemHolder extends BaseHolder<String>{

        @BindView(R.id.tv_title)
         TextView tv_title;

        NewsItemHolder(View itemView) {
            super(itemView);
            ((com.jess.arms.base.App)itemView.getContext().getApplicationContext()).getAppComponent();
        }

        @Override
        public void setData(String data, int position) {
            // A fixed prefix joined with the position, so position 3 shows the prefix followed by
            // "3".
            tv_title.setText("测试" + position);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        protected void onRelease() {

        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every type maps to item_index, which must contain tv_title for the holder's binding.
        return R.layout.item_index;
    }
}
