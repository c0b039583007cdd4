package com.dorrarix.liandu.mvp.ui.widget.refursh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * WrapRecyclerView with pull-to-refresh. The header made by the RefreshHeader set with
 * setRefreshHeader is the first header row, folded to 0 px. Pulling the list down at its top
 * unfolds it; let go once it is fully shown, it stays open and the listener's onRefresh runs
 * until refreshComplete folds it again.
 */
public class RefreshRecyclerView extends WrapRecyclerView {

    /**
     * onRefresh: a pull was released far enough. onTopReset(scrollY): a pull starts at the top
     * of the list (scrollY is the list's scroll offset, 0 there). onLazyLoad: a refresh
     * completed and the header is folded. onScrolled: the list's total scroll offsets.
     */
    public interface OnLoadingListener {
        void onRefresh();

        default void onLazyLoad() {
        }

        default void onTopReset(int scrollY) {
        }

        default void onScrolled(int scrollX, int scrollY) {
        }
    }

    private static final float DRAG_RATE = 2f;

    private RefreshHeader refreshHeader;
    private FrameLayout headerContainer;
    private int refreshDist;
    private boolean refreshing;
    private OnLoadingListener loadingListener;
    private float lastY = -1;
    private int totalScrollX;
    private int totalScrollY;

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        headerContainer = new FrameLayout(getContext());
        View headerView = header.createView(getContext(), this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        headerContainer.addView(headerView, lp);
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int minDist = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        refreshDist = Math.max(headerView.getMeasuredHeight(), minDist);
        headerContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    /** Shown now, hidden when the adapter is set. */
    public void setLoadView(View view) {
        setLoadingView(view);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (headerContainer != null) {
            addHeaderView(headerContainer);
        }
    }

    public void refreshComplete() {
        refreshing = false;
        if (refreshHeader != null) {
            refreshHeader.onComplete();
            refreshHeader.stopAnimation();
        }
        setHeaderHeight(0);
        if (loadingListener != null) {
            loadingListener.onLazyLoad();
        }
    }

    private int headerHeight() {
        return headerContainer == null ? 0 : headerContainer.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        if (headerContainer == null) {
            return;
        }
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        headerContainer.setLayoutParams(lp);
    }

    private boolean isOnTop() {
        // The header row is 0 px tall when folded, so it is laid out only while the list is at
        // its very top.
        return headerContainer != null && headerContainer.getParent() != null
                && headerContainer.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshHeader == null) {
            return super.onTouchEvent(e);
        }
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float move = (e.getRawY() - lastY) / DRAG_RATE;
                lastY = e.getRawY();
                if (!refreshing && isOnTop() && (move > 0 || headerHeight() > 0)) {
                    if (headerHeight() == 0 && loadingListener != null) {
                        loadingListener.onTopReset(totalScrollY);
                    }
                    setHeaderHeight(headerHeight() + (int) move);
                    refreshHeader.onMove(headerHeight(), refreshDist, (int) move);
                    if (headerHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (!refreshing && headerHeight() > 0) {
                    if (headerHeight() >= refreshDist) {
                        refreshing = true;
                        setHeaderHeight(refreshDist);
                        refreshHeader.onRefresh();
                        if (loadingListener != null) {
                            loadingListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                        refreshHeader.stopAnimation();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        totalScrollX = Math.max(0, totalScrollX + dx);
        totalScrollY = Math.max(0, totalScrollY + dy);
        if (isOnTop()) {
            totalScrollY = 0;
        }
        if (loadingListener != null) {
            loadingListener.onScrolled(totalScrollX, totalScrollY);
        }
    }
}
