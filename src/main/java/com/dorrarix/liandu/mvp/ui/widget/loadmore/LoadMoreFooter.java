/*
 * Footer for a scrolling list, built from one inflated layout that holds a loading section with an
 * animated image, an end section and an error section with a reload control. Construction inflates
 * the layout once and caches the sections. showLoading makes the footer and its loading section
 * visible, starts the animation and hides the other two sections. hide collapses the whole footer.
 * Clicks on the reload control go to the listener set last, or nowhere if none is set.
 */
package com.dorrarix.liandu.mvp.ui.widget.loadmore;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrarix.liandu.R;

public class LoadMoreFooter extends LinearLayout {

    private LinearLayout loadingLayout;
    private LinearLayout endLayout;
    private LinearLayout errorLayout;
    private ImageView refreshImage;
    private TextView reloadView;

    private OnReloadClickListener reloadListener;


    public LoadMoreFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        setGravity(Gravity.CENTER);
        // The footer takes the full width of its parent but only the height of its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // With a null root the layout's own root parameters are ignored, so the container gets
        // default parameters when it is added below.
        View container = LayoutInflater.from(context).inflate(R.layout.layout_footer, null);
        loadingLayout = container.findViewById(R.id.loading_layout);
        refreshImage = container.findViewById(R.id.refresh_iv);
        endLayout = container.findViewById(R.id.end_layout);
        errorLayout = container.findViewById(R.id.error_layout);
        reloadView = container.findViewById(R.id.reloading);
        // The listener is read at click time, so one set after construction still receives clicks.
        reloadView.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onReloadClick();
            }
        });
        addView(container);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(VISIBLE);
        // The cast assumes the refresh image holds an AnimationDrawable. The running check leaves
        // an animation that is already playing untouched on repeated calls.
        AnimationDrawable drawable = (AnimationDrawable) refreshImage.getDrawable();
        if (!drawable.isRunning()) {
            drawable.start();
        }
        endLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
    }

    public void hide() {
        // Only the footer's own visibility changes. The next showLoading resets the sections.
        setVisibility(GONE);
    }

    public void setLoadingView(View v) {
        loadingLayout.removeAllViews();
        loadingLayout.addView(v);
    }

    public void setEndView(View v) {
        endLayout.removeAllViews();
        endLayout.addView(v);
    }

    public interface OnReloadClickListener {
        void onReloadClick();
    }

    public void setOnClickReloadListener(OnReloadClickListener reloadListener) {
        this.reloadListener = reloadListener;
    }

}
