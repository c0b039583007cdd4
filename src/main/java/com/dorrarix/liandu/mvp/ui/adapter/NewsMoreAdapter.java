/*
 * Feeds a list of MoreNews.ListBean items into rows inflated from item_news_more, each wrapped in
 * a NewsItemHolder. The holder's setData fills in the title, editor, relative time and an optional
 * rounded cover image. It also tags the row container with its item, so a tap can hand that item
 * to the listener set through setOnItemClickListener. The holder takes the image loader from the
 * application component when it is built. It loads the cover through that loader in setData and
 * clears the cover view through it in onRelease. The listener is read at tap time, so setting it
 * after rows are bound still takes effect.
 */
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
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class NewsMoreAdapter extends DefaultAdapter<MoreNews.ListBean> {

    /**
     * Called for a tap on a row with the tapped view and the item stored in that view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, MoreNews.ListBean item);
    }

    /**
     * Null until setOnItemClickListener is called; while null, onClick drops every tap.
     */
    private OnItemClickListener itemClickListener;

    public NewsMoreAdapter(List<MoreNews.ListBean> infos) {
        super(infos);
    }


    @Override
    public int getLayoutId(int viewType) {
        // Every viewType uses this one layout.
        return R.layout.item_news_more;
    }

    @Override
    public BaseHolder<MoreNews.ListBean> getHolder(View view, int viewType) {
        return new NewsItemHolder(view);
    }

    /**
     * A non-static inner class, so onClick reads the enclosing adapter's current
     * itemClickListener.
     */
    class NewsItemHolder extends BaseHolder<MoreNews.ListBean> {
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

        /**
         * Both fields are resolved once in the constructor and reused by every setData and
         * onRelease call on this holder.
         */
        private com.jess.arms.http.imageloader.ImageLoader imageLoader;
        private com.jess.arms.di.component.AppComponent appComponent;

        /**
         * The application context must be a com.jess.arms.base.App, or this cast throws
         * ClassCastException each time a holder is built.
         */
        NewsItemHolder(View itemView) {
            super(itemView);
            appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                int id = v.getId();
                // Only ll_item taps are forwarded, since setData registers this holder as the
                // click listener on ll_item alone.
                if (id == R.id.ll_item) {
                    //跳转新闻内页
                    MoreNews.ListBean item = (MoreNews.ListBean) v.getTag();
                    // The tag is rewritten on every bind, so a recycled row reports the item it
                    // shows now rather than the first one bound to it.
                    itemClickListener.onItemClick(v, item);
                }
            }
        }

        @Override
        public void setData(MoreNews.ListBean item, int i) {
            // An originalType of 2 shows the iv_original badge and any other value hides it. Both
            // branches set visibility because a recycled row keeps whatever the last item left.
            if (item.getOriginalType() == 2) {
                iv_original.setVisibility(View.VISIBLE);
            } else
                iv_original.setVisibility(View.GONE);

            //跳转文章详情
            ll_item.setTag(item);
            ll_item.setOnClickListener(this);

            tv_title.setText(item.getTitle());
            String editor = item.getEditor();
            tv_editor.setText(editor);

            // Concatenating with "" turns the formatted result into a String for setText.
            tv_time.setText("" + TimeFormatHelper.formatRelativeTime(item.getCreatedAt()));

            // TextUtils.isEmpty is true for both null and "", so a row with no URL hides the cover
            // view instead of loading.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                // build the image request for the cover picture and load it
                Application application = appComponent.application();
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                // Glide's RoundedCorners takes its radius in pixels, so this is 4 px. The
                // placeholder shows until the download finishes.
                builder.transformation(new RoundedCorners(4));
                builder.placeholder(R.drawable.img_placeholder);
                builder.url(item.getImageUrl());
                builder.imageView(iv_img);
                imageLoader.loadImage(application, builder.build());
                iv_img.setVisibility(View.VISIBLE);
            } else {
                iv_img.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onRelease() {
            // release the image held by the cover view
            Application application = appComponent.application();
            com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder builder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
            builder.imageViews(new ImageView[]{iv_img});
            // Only iv_img is passed, so only the cover view's pending load and image are cleared.
            imageLoader.clear(application, builder.build());
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off tap forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
