// Stand-in for StatusBarUtil (com.jaeger.library) 1.5.x: setColor and setTranslucentForImageView through window flags and colours.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {
    private static final int FAKE_STATUS_BAR_VIEW_ID = 0x7f0f0f01;
    private static final int FAKE_TRANSLUCENT_VIEW_ID = 0x7f0f0f02;
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    private StatusBarUtil() { }

    /** Colours the status bar with the colour darkened by statusBarAlpha (0..255) and keeps content below it. */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        int darkened = calculateStatusColor(color, statusBarAlpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(darkened);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decor = (ViewGroup) window.getDecorView();
            View fake = decor.findViewById(FAKE_STATUS_BAR_VIEW_ID);
            if (fake == null) {
                fake = new View(activity);
                fake.setId(FAKE_STATUS_BAR_VIEW_ID);
                decor.addView(fake, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity)));
            }
            fake.setBackgroundColor(darkened);
            fake.setVisibility(View.VISIBLE);
        }
        fitRootView(activity);
    }

    /**
     * Lets the content (e.g. a header image) run under a transparent status bar covered by a black
     * layer of statusBarAlpha; needOffsetView, if given, is moved down by the status bar height once.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            View layer = content.findViewById(FAKE_TRANSLUCENT_VIEW_ID);
            if (layer == null) {
                layer = new View(activity);
                layer.setId(FAKE_TRANSLUCENT_VIEW_ID);
                content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity)));
            }
            layer.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
            layer.setVisibility(statusBarAlpha == 0 ? View.GONE : View.VISIBLE);
        }
        if (needOffsetView != null && needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += statusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * This stub sets fitsSystemWindows and clipToPadding on the first child of the content view
     * only, while StatusBarUtil does this for every child of android.R.id.content that is a
     * ViewGroup.
     */
    private static void fitRootView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) content.getChildAt(0);
            root.setFitsSystemWindows(true);
            root.setClipToPadding(true);
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int calculateStatusColor(int color, int alpha) {
        // With an alpha of 0, this stub returns the colour with its alpha forced to opaque, unlike
        // StatusBarUtil, which returns the colour exactly as given.
        if (alpha == 0) return color | 0xff000000;
        float a = 1 - alpha / 255f;
        int r = (int) (((color >> 16) & 0xff) * a + 0.5);
        int g = (int) (((color >> 8) & 0xff) * a + 0.5);
        int b = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | r << 16 | g << 8 | b;
    }
}
