/*
 * A view that paints a white shape over its full width. Its top edge is a curve that dips toward
 * the middle, and the shape is filled from there down to the bottom corners.
 */
package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class WelcomeBGView extends View {

    Path path = new Path();
    Paint paint = new Paint();

    public WelcomeBGView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeBGView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WelcomeBGView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);  // 抗锯齿
        paint.setColor(Color.WHITE);

        // The path object is reused on every draw, so reset clears the earlier outline before the
        // path is rebuilt for the current size.
        path.reset();
        path.moveTo(0, 0);
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // The control point sits at the view's center, so the top curve sags to a quarter of the
        // height at mid-width. On a 400 × 800 view, it passes through x = 200, y = 200.
        path.quadTo(x, y, getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close(); // 来封闭这个路径
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
