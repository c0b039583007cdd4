// Stand-in for MVPArms (com.jess.arms) 2.3.5: the engine behind ImageLoader.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
