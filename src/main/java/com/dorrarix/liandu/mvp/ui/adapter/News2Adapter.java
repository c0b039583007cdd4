/*
 * Shows a list of Media items as news rows, all built from the item_index layout. DefaultAdapter
 * gets a NewsItemHolder for each row from getHolder and passes it each item through setData. The
 * holder fills in title, time, editor, view count, badges and thumbnail, and tags the row with its
 * Media so a click can hand that item back. Clicks go to one adapter-wide OnItemClickListener,
 * which may stay null. Images load through the ImageLoader taken from the application's
 * AppComponent.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

public class News2Adapter extends DefaultAdapter<Media> {
    /**
     * Shared by all holders and read at click time, so a listener set after rows are bound still
     * takes effect.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, Media media);
    }

    public News2Adapter(List<Media> infos) {
        super(infos);
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        // viewType is ignored, so every row gets this holder type and, through getLayoutId, the
        // same layout.
        return new News2Adapter.NewsItemHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_index;
    }

    class NewsItemHolder extends BaseHolder<Media> {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_editor)
        TextView tv_editor;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_viewnum)
        TextView tv_viewnum;
        @BindView(R.id.iv_stick)
        ImageView iv_stick;
        @BindView(R.id.iv_hot)
        ImageView iv_hot;
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.v_segmentation)
        View v_segmentation;
        @BindView(R.id.iv_original)
        ImageView iv_original;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        private ImageLoader imageLoader;
        private AppComponent appComponent;

        NewsItemHolder(View itemView) {
            super(itemView);
            // The application context must be a com.jess.arms.base.App, or this cast throws
            // ClassCastException.
            appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View v) {
            // Only clicks on ll_item are forwarded. The Media comes from the view's tag, so the
            // listener receives the item most recently bound to this row.
            if(listener!=null&&v.getId() == R.id.ll_item){
                LogUtils.i(v.getTag());
                listener.onItemClick(v,(Media)v.getTag());
            }
        }

        @Override
        public void setData(Media item, int position) {
            // The tag and click listener are reset on every bind because holders are reused for
            // different items.
            ll_item.setTag(item);
            ll_item.setOnClickListener(this);

            tv_title.setText(item.getTitle());
            tv_time.setText(TimeFormatHelper.formatRelativeTime(item.getCreatedAt()));
            tv_editor.setText(item.getEditor());
            // Appends a readers label to the count, e.g. a view count of 120 shows as "120人阅读".
            tv_viewnum.setText(item.getViewNum()+"人阅读");
            // Flags must equal 1 exactly, so 0 or any other value hides the badge. Each branch
            // sets visibility explicitly so a reused row does not keep a badge from its previous
            // item.
            if (item.getIsHot() == 1) {
                iv_hot.setVisibility(View.VISIBLE);
            } else {
                iv_hot.setVisibility(View.GONE);
            }
            if (item.getIsStick() == 1) {
                iv_stick.setVisibility(View.VISIBLE);
            } else {
                iv_stick.setVisibility(View.GONE);
            }
            // The original badge appears only when originalType is 2.
            if (item.getOriginalType() == 2) {
                iv_original.setVisibility(View.VISIBLE);
            } else {
                iv_original.setVisibility(View.GONE);
            }
            if(item.getIsStick() == 1 && item.getIsStick() == 1 && item.getOriginalType() == 2) {
                tv_time.setVisibility(View.GONE);
            }else{
                tv_time.setVisibility(View.VISIBLE);
            }
            // With a URL, the loader draws the image with 4-pixel rounded corners and shows the
            // placeholder until it arrives. With a null or empty URL the placeholder is set
            // directly, so a reused row does not keep the old picture.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                imageLoader.loadImage(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().transformation(new RoundedCorners(4)).placeholder(R.drawable.img_placeholder).url(item.getImageUrl()).imageView(iv_img).build());
            } else {
                iv_img.setImageResource(R.drawable.img_placeholder);
            }
        }

        @Override
        protected void onRelease() {
            // clear the loaded image from the views when the holder is released
            imageLoader.clear(appComponent.application(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().imageViews(new ImageView[]{iv_img}).build());
        }
    }

    /**
     * Replaces any previous listener. Passing null turns row clicks off, since onClick checks for
     * null first.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
