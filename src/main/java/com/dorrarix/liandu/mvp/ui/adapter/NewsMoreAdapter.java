package com.dorrarix.liandu.mvp.ui.adapter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.MoreNews;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.base.f_2;
import com.jess.arms.base.g;
import com.jess.arms.c.e_2;

import java.util.List;

/**
 * List adapter for MoreNews.ListBean rows. Row taps go to one optional OnItemClickListener.
 */
public class NewsMoreAdapter extends g<MoreNews.ListBean> {

    public interface OnItemClickListener {
        void onItemClick(View view, MoreNews.ListBean item);
    }

    private OnItemClickListener itemClickListener;

    public NewsMoreAdapter(List<MoreNews.ListBean> infos) {
        super(infos);
    }


    /**
     * Every viewType gets the same layout, so this list has a single row kind.
     */
    @Override
    public int b(int viewType) {
        return R.layout.item_news_more;
    }

    @Override
    public f_2<MoreNews.ListBean> a(View view, int viewType) {
        return new NewsItemHolder(view);
    }

    class NewsItemHolder extends f_2<MoreNews.ListBean> {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_editor)
        TextView tv_editor;
        @BindView(R.id.tv_viewnum)
        TextView tv_viewnum;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.iv_original)
        ImageView iv_original;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        private com.jess.arms.http.f.c_2 imageLoader;
        private com.jess.arms.a.a.a_2 appComponent;

        /**
         * The application context must be a com.jess.arms.base.b_2, or this cast throws
         * ClassCastException each time a holder is built.
         */
        NewsItemHolder(View itemView) {
            super(itemView);
            appComponent = ((com.jess.arms.base.b_2) itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.h();
        }

        @Override
        public void onClick(View v) {
            // If no listener has been set, taps on a row are ignored.
            if (null != itemClickListener) {
                int id = v.getId();
                if (id == R.id.ll_item) {
                    //跳转新闻内页
                    MoreNews.ListBean item = (MoreNews.ListBean) v.getTag();
                    // The tag holds the ListBean stored during binding, so a tap on a recycled row
                    // reports the item bound to it last.
                    itemClickListener.onItemClick(v, item);
                }
            }
        }

        @Override
        public void a(MoreNews.ListBean item, int i) {
            // Only originalType 2 shows iv_original. The else branch hides it again so a recycled
            // row does not keep the badge.
            if (item.getOriginalType() == 2) {
                iv_original.setVisibility(View.VISIBLE);
            } else
                iv_original.setVisibility(View.GONE);

            //跳转文章详情
            ll_item.setTag(item);
            // This holder is the click listener, and onClick reads the item back from the tag set
            // just above.
            ll_item.setOnClickListener(this);

            tv_title.setText(item.getTitle());
            String editor = item.getEditor();
            tv_editor.setText(editor);

            // Concatenating with "" gives a String whatever formatRelativeTime returns.
            tv_time.setText("" + TimeFormatHelper.formatRelativeTime(item.getCreatedAt()));

            // TextUtils.isEmpty is true for both null and "", so neither starts a load.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                // build the image request for the cover picture and load it
                Application application = appComponent.a();
                com.jess.arms.http.imageloader.glide.g.b_2 builder = com.jess.arms.http.imageloader.glide.g.k();
                builder.a(new e_2(iv_img.getContext()));
                builder.a(R.drawable.img_placeholder);
                builder.a(item.getImageUrl());
                builder.a(iv_img);
                imageLoader.b(application, builder.a());
            } else {
                iv_img.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Releases the image request that targets iv_img, using the same loader as binding.
         */
        @Override
        protected void a() {
            // release the image held by the cover view
            Application application = appComponent.a();
            com.jess.arms.http.imageloader.glide.g.b_2 builder = com.jess.arms.http.imageloader.glide.g.k();
            builder.a(new ImageView[]{iv_img});
            imageLoader.a(application, builder.a());
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
