package com.dorrarix.liandu.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.jess.arms.a.a.a_2;
import com.jess.arms.base.b_2;
import com.jess.arms.base.f_2;
import com.jess.arms.base.g;
import com.jess.arms.c.e_2;
import com.jess.arms.http.f.c_2;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.List;

/**
 * Carousel adapter that repeats its data endlessly. Clicks report the raw adapter position, not a
 * data index.
 */
public class Gallery2Adapter extends g<EventsShare.CarouselsBean> {
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public Gallery2Adapter(List<EventsShare.CarouselsBean> infos) {
        super(infos);
    }

    @Override
    public f_2<EventsShare.CarouselsBean> a( View v, int viewType) {
        return new NewsItemHolder(v);
    }

    @Override
    public void onBindViewHolder(f_2<EventsShare.CarouselsBean> holder, int position) {
        // With 3 items, position 7 shows item 7 % 3 = 1, and the holder still receives 7.
        f_2<EventsShare.CarouselsBean> itemHolder = holder;
        // Positions wrap around the data so the gallery loops endlessly
        itemHolder.a(a.get(position % a.size()), position);

    }
    @Override
    public int b(int viewType) {
        return R.layout.include_gallery_imageview;
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE lets the gallery keep scrolling; the modulo in onBindViewHolder maps
        // every position back onto the data.
        return Integer.MAX_VALUE;    }

    class NewsItemHolder extends f_2<EventsShare.CarouselsBean> {
        @BindView(R.id.fl_item)
        FrameLayout fl_item;

        @BindView(R.id.iv_img)
        ImageView iv_img;

        private a_2 appComponent;
        private c_2 imageLoader;

        NewsItemHolder(View itemView) {
            super(itemView);
            appComponent = ((b_2)itemView.getContext().getApplicationContext()).getAppComponent();
            imageLoader = appComponent.h();
        }

        @Override
        public void onClick(View view) {
            if (listener == null) return;
            switch (view.getId()) {
                case R.id.fl_item:
                    // The position comes from the tag set during binding and can exceed the data
                    // size. Reduce it modulo the size to find the item.
                    listener.onItemClick(view, ((Integer) view.getTag()).intValue());
                    break;
            }
        }

        @Override
        public void a(EventsShare.CarouselsBean info, int position) {

            fl_item.setOnClickListener(this);
            fl_item.setTag(Integer.valueOf(position));

            // A null or empty URL shows the placeholder without starting a load.
            if (!TextUtils.isEmpty(info.getImageUrl())) {
                com.jess.arms.http.imageloader.glide.g.b_2 configBuilder = com.jess.arms.http.imageloader.glide.g.k();
                configBuilder.a(new e_2(iv_img.getContext(),8));
                configBuilder.a(R.drawable.img_placeholder);
                configBuilder.a(info.getImageUrl());
                configBuilder.a(iv_img);
                imageLoader.b(appComponent.a(), configBuilder.a());
            }
            else{
                iv_img.setImageResource(R.drawable.img_placeholder);
            }

        }

        @Override
        protected void a() {
            com.jess.arms.http.imageloader.glide.g.b_2 configBuilder = com.jess.arms.http.imageloader.glide.g.k();
            configBuilder.a(new ImageView[]{iv_img});
            imageLoader.a(appComponent.a(), configBuilder.a());

        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

   /**
    * Shrinks gallery items by how far they are from the center slot.
    */
   public static class ScaleTransformer implements  GalleryLayoutManager.d_2 {

        @Override
        public void a(GalleryLayoutManager manager, View item, float fraction) {

            // The pivot is the item's center, so it shrinks toward its middle. Integer division
            // makes a width of 301 give 150.
            item.setPivotX(item.getWidth()/2);
            item.setPivotY(item.getHeight()/2);
            float scale = 1+0;
            // scale = 1 - 0.167 * |fraction|. Fraction 0 gives 1.0 and ±1 gives 0.833, so both
            // sides shrink alike.
            scale-=(Math.abs(fraction))*0.167f;
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }
}
