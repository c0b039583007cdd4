// Stand-in for AutoLayout (com.zhy.autolayout): scales children's px sizes by screen size / design size.
package com.zhy.autolayout.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoFrameLayout;

/**
 * The design size comes from the manifest's application meta-data {@code design_width} and
 * {@code design_height}; without them sizes are left as written.
 */
public class AutoLayoutHelper {

    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    public void adjustChildren() {
        int designWidth = 0;
        int designHeight = 0;
        try {
            ApplicationInfo info = host.getContext().getPackageManager().getApplicationInfo(
                    host.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width", 0);
                designHeight = meta.getInt("design_height", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Missing design sizes make this return quietly, whereas the library's config throws. Only
        // width and height are scaled here, not the library's margins, padding or text sizes.
        if (designWidth <= 0 || designHeight <= 0) {
            return;
        }
        DisplayMetrics dm = host.getResources().getDisplayMetrics();
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (!(child.getLayoutParams() instanceof AutoFrameLayout.LayoutParams)) {
                continue;
            }
            AutoFrameLayout.LayoutParams lp = (AutoFrameLayout.LayoutParams) child.getLayoutParams();
            if (lp.designWidthPx > 0) {
                lp.width = Math.round(lp.designWidthPx * dm.widthPixels / designWidth);
            }
            if (lp.designHeightPx > 0) {
                lp.height = Math.round(lp.designHeightPx * dm.heightPixels / designHeight);
            }
        }
    }
}
