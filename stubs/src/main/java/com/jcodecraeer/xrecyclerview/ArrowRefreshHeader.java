// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, the app's fork): the pull-to-refresh header, plain text, no art.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The first row of an {@link XRecyclerView}. Its visible height grows while the list is pulled
 * down at the top; released past its full height it turns to "refreshing".
 */
public class ArrowRefreshHeader extends LinearLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    /** Told of every state change caused by a pull or a refresh. */
    interface StateListener {
        void onStateChanged(int state);
    }

    private final LinearLayout content;
    private final TextView statusView;
    private final TextView timeView;
    private final int refreshHeight;
    private int state = STATE_NORMAL;
    private StateListener stateListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable collapse = new Runnable() {
        @Override
        public void run() {
            // Drops the height to 0 in one step, where the library's header slides it back with an
            // animation.
            setVisibleHeight(0);
            // The quiet return to normal once the header is folded away is not reported.
            state = STATE_NORMAL;
            statusView.setText("下拉刷新");
        }
    };

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setText("下拉刷新");
        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(timeView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        setLayoutParams(new android.support.v7.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshTimeVisible(boolean show) {
        timeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    int getState() {
        return state;
    }

    void setState(int newState) {
        if (newState == state) {
            return;
        }
        handler.removeCallbacks(collapse);
        switch (newState) {
            case STATE_NORMAL:
                statusView.setText("下拉刷新");
                break;
            case STATE_RELEASE_TO_REFRESH:
                statusView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                statusView.setText("正在刷新...");
                // Jumps straight to the full height, where the library's header animates up to it.
                setVisibleHeight(refreshHeight);
                break;
            case STATE_DONE:
                statusView.setText("刷新完成");
                timeView.setText("上次更新 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
                break;
            default:
                return;
        }
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }

    int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    /** The finger moved by delta pixels (already damped) while the list is at its top. */
    void onMove(float delta) {
        if (state >= STATE_REFRESHING) {
            return;
        }
        if (getVisibleHeight() <= 0 && delta <= 0) {
            return;
        }
        if (state == STATE_DONE) {
            setState(STATE_NORMAL);
        } else if (getVisibleHeight() <= 0 && stateListener != null) {
            // A new pull starts from the quiet normal state: report it.
            stateListener.onStateChanged(STATE_NORMAL);
        }
        setVisibleHeight(getVisibleHeight() + (int) delta);
        setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    /** The finger was lifted: returns true when this starts a refresh. */
    boolean releaseAction() {
        if (state == STATE_REFRESHING) {
            setVisibleHeight(refreshHeight);
            return false;
        }
        if (getVisibleHeight() > refreshHeight && state == STATE_RELEASE_TO_REFRESH) {
            setState(STATE_REFRESHING);
            return true;
        }
        setVisibleHeight(0);
        return false;
    }

    void refreshComplete() {
        if (state == STATE_REFRESHING || state == STATE_RELEASE_TO_REFRESH) {
            setState(STATE_DONE);
            // The fold after the 200 ms pause is instant here; the library's header animates it.
            handler.postDelayed(collapse, 200);
        } else if (state == STATE_NORMAL && getVisibleHeight() > 0) {
            collapse.run();
        }
    }
}
