// Stand-in for MVPArms (com.jess.arms) 2.3.5: loads and clears images through its strategy
// (Glide's by default, see glide.GlideImageLoaderStrategy).
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.utils.Preconditions;

/**
 * The strategy is fixed at construction here; MVPArms's ImageLoader also offers setLoadImgStrategy
 * to replace it.
 */
public final class ImageLoader {
    private BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(mStrategy, "Please set an image loader strategy first");
        mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        Preconditions.checkNotNull(mStrategy, "Please set an image loader strategy first");
        mStrategy.clear(context, config);
    }
}
