// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, the app's fork): XEmptyView, the list's empty/error view, plain text, no art.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A view that tells why a list shows nothing. It starts hidden; {@link #showEmpty()} shows the
 * empty state and {@link #showError()} the error state. It does not take touches, so a pull on the
 * list below it still refreshes.
 */
public class XEmptyView extends LinearLayout {

    private static final String EMPTY_TEXT = "暂无数据";
    private static final String ERROR_TEXT = "加载失败，请下拉刷新重试";

    private final TextView messageView;

    public XEmptyView(Context context) {
        this(context, null);
    }

    public XEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(EMPTY_TEXT);
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
    }

    public void showEmpty() {
        showEmpty(EMPTY_TEXT);
    }

    public void showEmpty(String message) {
        messageView.setText(message);
        setVisibility(View.VISIBLE);
    }

    public void showError() {
        messageView.setText(ERROR_TEXT);
        setVisibility(View.VISIBLE);
    }
}
