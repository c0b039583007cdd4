/*
 * Adapts the banner library's ImageLoader to the app-wide image loader taken from the
 * AppComponent. Each banner slot then loads through that shared pipeline with a 4-pixel
 * rounded-corner transform and a placeholder drawable.
 */
package com.dorrarix.liandu.app.loader;

import android.content.Context;
import android.widget.ImageView;

import com.dorrarix.liandu.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;

    public GlideImageLoader(AppComponent appComponent) {
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so banner data must be URL strings; any other type throws
        // ClassCastException here.
        imageLoader.loadImage(context, ImageConfigImpl
            .builder()
            .transformation(new RoundedCorners(4))
            .placeholder(R.drawable.img_placeholder)
            .url((String)path)
            .imageView(imageView)
            .build());
    }
}
