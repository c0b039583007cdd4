/*
 * Shows Media items as item_index rows in a RecyclerView, built on DefaultAdapter. Each holder
 * takes the app-wide image loader from the application's component when it is created. It fills
 * its row in setData(data, position) and clears the loaded thumbnail in onRelease. The row root
 * carries the Media item itself as its tag, so the click and long-click listeners set on the
 * adapter receive the item shown, not a position.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.util.TimeFormatHelper;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

/**
 * 收藏数据
 */
public class CollectAdapter extends DefaultAdapter<Media> {
    public CollectAdapter(List<Media> infos) {
        super(infos);
    }
    @Override
    public BaseHolder<Media> getHolder(View v, int viewType) {
        return new NewsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_index;

    }

    /**
     * Takes the media out of the shown list; the caller refreshes the view.
     */
    public void removeMedia(Media media) {
        // Removal goes through the list's remove(Object), which matches by equals() and drops only
        // the first match; with no match the list is unchanged.
        getInfos().remove(media);
    }

    class NewsItemHolder extends BaseHolder<Media> implements View.OnLongClickListener {
        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_editor)
        TextView tv_editor;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_hot)
        ImageView iv_hot;
        @BindView(R.id.iv_original)
        ImageView iv_original;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.iv_stick)
        ImageView iv_stick;
        @BindView(R.id.tv_viewnum)
        TextView tv_viewnum;
        /**
         * Both are fetched once per holder in the constructor and reused for every bind and
         * release.
         */
        private AppComponent appComponent;
        private ImageLoader imageLoader;

        NewsItemHolder(View view) {
            super(view);
            appComponent = ((App) view.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        protected void onRelease() {
            // Asks the image loader to clear iv_img, the only view this holder loads images into.
            imageLoader.clear(
                    appComponent.application(),
                    com.jess.arms.http.imageloader.glide.ImageConfigImpl
                            .builder()
                            .imageViews(new ImageView[]{iv_img})
                            .build()
            );
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The tag is the Media set in setData(data, position), so a recycled row reports
                        // the item it currently shows.
                        onItemClickListener.onItemClick(view, (Media) (view.getTag()));
                        break;
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (onItemLongClickListener != null) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        onItemLongClickListener.onItemLongClick(view, (Media) (view.getTag()));
                        return true;
                }
            }
            // Without a long-click listener the long press is left unconsumed, so releasing the
            // finger can fire onClick.
            return false;
        }

        @Override
        public void setData(Media data, int position) {
            // Both listeners are the holder itself, so one object serves clicks and long presses
            // for its row.
            ll_item.setTag(data);
            ll_item.setOnClickListener(this);
            ll_item.setOnLongClickListener(this);
            tv_title.setText(data.getTitle());
            tv_editor.setText(data.getEditor());
            // View count is joined with a fixed suffix string; for example 35 becomes "35"
            // followed by that suffix.
            tv_viewnum.setText(data.getViewNum() + "人阅读");
            // The empty-string prefix turns the formatter's result into text by string
            // concatenation.
            tv_time.setText("" + TimeFormatHelper.formatRelativeTime(data.getCreatedAt()));
            // Each flag sets its badge on both branches, since a recycled row may still show the
            // badge of its previous item.
            if (data.getIsHot() == 1) {
                iv_hot.setVisibility(View.VISIBLE);
            } else {
                iv_hot.setVisibility(View.GONE);
            }
            if (data.getIsStick() == 1) {
                iv_stick.setVisibility(View.VISIBLE);
            } else {
                iv_stick.setVisibility(View.GONE);
            }
            // Only originalType 2 shows the original badge; any other value hides it.
            if (data.getOriginalType() == 2) {
                iv_original.setVisibility(View.VISIBLE);
            } else {
                iv_original.setVisibility(View.GONE);
            }
            // The time is hidden only when all three badges show, for example isHot 1, isStick 1
            // and originalType 2. If any one differs, the time stays visible.
            if (data.getIsHot() == 1 && data.getIsStick() == 1 && data.getOriginalType() == 2) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
            }

            // An empty or null URL skips the loader and puts the placeholder in directly.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                // Loads with 4-pixel rounded corners and shows the placeholder while loading.
                imageLoader.loadImage(appComponent.application(),
                        com.jess.arms.http.imageloader.glide.ImageConfigImpl
                                .builder()
                                .transformation(new RoundedCorners(4))
                                .placeholder(R.drawable.img_placeholder)
                                .url(data.getImageUrl())
                                .imageView(iv_img)
                                .build()
                );
            } else {
                iv_img.setImageResource(R.drawable.img_placeholder);
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Media data);
    }

    /**
     * Shared by every holder; while it is null, clicks on a row do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, Media data);
    }

    /**
     * Shared by every holder and read at each press, so it may be replaced at any time.
     */
    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

}
