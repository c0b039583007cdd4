// Stand-in for MVPArms (com.jess.arms) 2.3.5: the image loader strategy over Glide 4.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.utils.Preconditions;

import android.graphics.drawable.Drawable;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getTransformation() != null) {
            options = options.transform(config.getTransformation());
        }
        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl()).apply(options);
        request.into(config.getImageView());
    }

    /**
     * This stub only cancels the views' loads; MVPArms's version can also clear Glide's memory and
     * disk caches when the config asks for it.
     */
    @Override
    public void clear(Context ctx, ImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        if (config.getImageViews() != null) {
            for (ImageView view : config.getImageViews()) {
                if (view != null) {
                    Glide.with(ctx).clear(view);
                }
            }
        }
        if (config.getImageView() != null) {
            Glide.with(ctx).clear(config.getImageView());
        }
    }
}
