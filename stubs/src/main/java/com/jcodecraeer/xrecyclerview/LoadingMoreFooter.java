// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, the app's fork): the load-more footer, plain text, no art.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The last row of an {@link XRecyclerView}: a status line ("loading", or "no more") and, below it,
 * any views appended with addView(View), which stay shown in every state.
 */
public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final TextView statusView;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private int state = STATE_COMPLETE;

    public LoadingMoreFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new android.support.v7.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        statusView.setPadding(0, pad, 0, pad);
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(STATE_COMPLETE);
    }

    public void setLoadingHint(String hint) {
        loadingHint = hint;
        if (state == STATE_LOADING) {
            statusView.setText(hint);
        }
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
        if (state == STATE_NOMORE) {
            statusView.setText(hint);
        }
    }

    int getState() {
        return state;
    }

    void setState(int newState) {
        state = newState;
        switch (newState) {
            case STATE_LOADING:
                statusView.setText(loadingHint);
                statusView.setVisibility(View.VISIBLE);
                break;
            case STATE_NOMORE:
                statusView.setText(noMoreHint);
                statusView.setVisibility(View.VISIBLE);
                break;
            default:
                // Hides only the status line, so views appended below it stay shown; the library's
                // footer hides itself as a whole in this state.
                statusView.setVisibility(View.GONE);
                break;
        }
    }

}
