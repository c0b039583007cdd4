/*
 * Callback contract for a pull-to-refresh header: build its view, react to drag moves, refresh and
 * completion, and stop its animation.
 */
package com.dorrarix.liandu.mvp.ui.widget.refursh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class RefreshHeader {

    public abstract View createView(Context context, ViewGroup parent);

    public abstract void stopAnimation();

    public abstract void onComplete();

    public abstract void onMove(int offSet, int refreshDist, int moveDist);

    public abstract void onRefresh();
}
