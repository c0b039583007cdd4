/*
 * Feeds EventsShare.CarouselsBean images to a looping gallery. It reports the item count as
 * Integer.MAX_VALUE and maps each adapter position back onto the data with a modulo. Each holder
 * loads its image through the app's ImageLoader with rounded corners and clears that load on
 * release. The raw adapter position is stored as a click tag for the ItemClickListener.
 * ScaleTransformer shrinks items as they move away from the gallery centre.
 */
package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.ImageLoader;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.List;

public class Gallery2Adapter extends DefaultAdapter<EventsShare.CarouselsBean> {
    /**
     * Read at click time; while it is null, item clicks are ignored.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public Gallery2Adapter(List<EventsShare.CarouselsBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<EventsShare.CarouselsBean> getHolder( View v, int viewType) {
        return new NewsItemHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseHolder<EventsShare.CarouselsBean> holder, int position) {
        // With 3 items, position 7 shows item 7 % 3 = 1, and the holder still receives 7.
        // Positions wrap around the data so the gallery loops endlessly
        holder.setData(mInfos.get(position % mInfos.size()), position);

    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.include_gallery_imageview;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero items, so onBindViewHolder is never asked for a
        // position and its modulo never sees a zero size. Any non-empty list reports
        // Integer.MAX_VALUE.
        return (mInfos == null || mInfos.isEmpty()) ? 0 : Integer.MAX_VALUE;    }

    class NewsItemHolder extends BaseHolder<EventsShare.CarouselsBean> {
        @BindView(R.id.fl_item)
        FrameLayout fl_item;

        @BindView(R.id.iv_img)
        ImageView iv_img;

        private AppComponent appComponent;
        private ImageLoader imageLoader;

        NewsItemHolder(View itemView) {
            super(itemView);
            appComponent = ((App)itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.imageLoader();
        }

        @Override
        public void onClick(View view) {
            if (listener == null) return;
            switch (view.getId()) {
                case R.id.fl_item:
                    // The listener gets the unwrapped adapter position, for example 7 for the
                    // second of 3 items. To reach the bean, a caller has to take it modulo the
                    // list size.
                    listener.onItemClick(view, ((Integer) view.getTag()).intValue());
                    break;
            }
        }

        @Override
        public void setData(EventsShare.CarouselsBean info, int position) {

            fl_item.setOnClickListener(this);
            // The tag is set again on every bind, since recycled holders move between positions.
            fl_item.setTag(Integer.valueOf(position));

            // A null or empty URL skips the loader and shows the placeholder directly.
            if (!TextUtils.isEmpty(info.getImageUrl())) {
                com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder configBuilder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
                // Glide's RoundedCorners takes its radius in pixels, so the corners are 8 px.
                configBuilder.transformation(new RoundedCorners(8));
                configBuilder.placeholder(R.drawable.img_placeholder);
                configBuilder.url(info.getImageUrl());
                configBuilder.imageView(iv_img);
                imageLoader.loadImage(appComponent.application(), configBuilder.build());
            }
            else{
                iv_img.setImageResource(R.drawable.img_placeholder);
            }

        }

        @Override
        protected void onRelease() {
            // On release, the load for iv_img is cleared through the same loader and application
            // used in setData.
            com.jess.arms.http.imageloader.glide.ImageConfigImpl.Builder configBuilder = com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder();
            configBuilder.imageViews(new ImageView[]{iv_img});
            imageLoader.clear(appComponent.application(), configBuilder.build());

        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

   public static class ScaleTransformer implements  GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager manager, View item, float fraction) {

            // With the pivot at the centre, scaling shrinks the item towards its middle instead of
            // its top-left corner.
            item.setPivotX(item.getWidth()/2);
            item.setPivotY(item.getHeight()/2);
            float scale = 1+0;
            // Scale is 1 minus |fraction| times 0.167. A fraction of 0 keeps scale 1, 0.5 gives
            // about 0.917, and ±1 gives 0.833, the same shrink on either side.
            scale-=(Math.abs(fraction))*0.167f;
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }
}
