/*
 * A thin horizontal bar that shows web loading progress. Attributes from the webview_progressbar
 * styleable give the maximum, the starting progress, the bar height and the color. onMeasure
 * chooses the view size, and onDraw fills a rectangle from the left edge whose width is the
 * progress share of the measured width. setNormalProgress stores a new value and schedules a
 * redraw through postInvalidate, which may be called from any thread.
 */
package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.dorrarix.liandu.R;

/**
 * Web View 进度条
 * 自定义进度条
 */

public class WebViewProgressBar extends View {

    /**
     * 进度条最大值
     */
    private int max;
    /**
     * 进度条当前进度
     */
    private int progress;
    private int barHeight;
    private Paint paint;
    private int color;

    private int measuredWidth;
    private int measuredHeight;
    private Context context;

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.webview_progressbar);
        // Attributes are read by index: 0 is max (default 100), 1 is progress (default 0), 3 is
        // bar height (default 8), and 2 is color (default colorAccent).
        max = a.getInt(0, 100);
        progress = a.getInt(1, 0);
        barHeight = a.getInt(3, 8);
        color = a.getColor(2, getResources().getColor(R.color.colorAccent));
        a.recycle();
        paint = new Paint();
        paint.setColor(color);
    }

    /**
     * 得到当前进度值
     */
    public int getCurProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill fraction is progress / 100f. At progress 45 on a 1080 px width, the rectangle
        // spans 0 to 486 px, and it is barHeight raw pixels tall.
        canvas.drawRect(0, 0, measuredWidth * (progress / 100f), barHeight, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        //AT_MOST、EXACTLY、UNSPECIFIED
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            // A wrap_content width becomes a fixed 300dp, whatever limit the parent gives.
            measuredWidth = SizeUtils.dp2px(300);
        } else if (widthSpecMode == MeasureSpec.UNSPECIFIED) {
            measuredWidth = widthSpecSize;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            // A wrap_content height is barHeight converted from dp, so 8dp with the default. An
            // UNSPECIFIED height keeps measuredHeight's previous value, which is 0 at first.
            measuredHeight = SizeUtils.dp2px(barHeight);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 设置当前进度的最大值
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * 设置当前进度
     */
    public void setNormalProgress(int progress) {
        this.progress = 0;
        this.progress = progress;
        postInvalidate();
    }

}
