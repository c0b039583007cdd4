package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The index page's image banner (layout item_index_slideshow, id banner): a youth Banner.
 */
public class myBanner extends Banner {

    public myBanner(Context context) {
        super(context);
    }

    public myBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public myBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
