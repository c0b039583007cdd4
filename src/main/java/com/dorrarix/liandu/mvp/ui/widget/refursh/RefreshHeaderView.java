/*
 * Pull-to-refresh header that inflates a layout holding an icon and plays the icon's frame
 * animation while the header moves, stopping it on request. createView must run first, since the
 * other methods use the icon it finds.
 */
package com.dorrarix.liandu.mvp.ui.widget.refursh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorrarix.liandu.R;

public class RefreshHeaderView extends RefreshHeader {

    private ImageView mRefreshIcon;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header_view, parent, false);
        mRefreshIcon = (ImageView) view.findViewById(R.id.refresh_iv);

        return view;
    }

    @Override
    public void stopAnimation() {
        // The icon's drawable must be an AnimationDrawable, or this cast throws.
        AnimationDrawable refreshDrawable = (AnimationDrawable) mRefreshIcon.getDrawable();
        refreshDrawable.stop();
    }

    /**
     * Completion and refresh do nothing here; the animation runs until stopAnimation is called.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onMove(int offSet, int refreshDist, int moveDist) {
        AnimationDrawable refreshDrawable = (AnimationDrawable) mRefreshIcon.getDrawable();
        // The distances are ignored; any move starts the animation only if it is not already
        // running, so repeated moves do not restart it.
        if (!refreshDrawable.isRunning()) {
            refreshDrawable.start();
        }
    }

    @Override
    public void onRefresh() {

    }
}
