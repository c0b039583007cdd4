/*
 * Draws a radar chart from two parallel arrays, titles and percents, each stored as a copy by its
 * setter, which then calls invalidate so the next frame redraws. The number of axes is the longer
 * array's length: axes without a percent sit at the centre, and axes without a title get no label.
 * onDraw paints in a fixed order (ring polygons, spokes, filled score polygon, labels), reusing
 * one Path for every polygon. It draws nothing for fewer than three axes or when the label margin
 * leaves no radius.
 */
package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Score radar: one axis per title (six on the project page), spread evenly from the top and
 * clockwise, with four rings. The score polygon puts each axis' point at its percent (0 to 1,
 * clamped) of the radius; the title is written beyond the axis end.
 */
public class XRadarView extends View {

    private static final int RINGS = 4;

    private String[] titles = new String[0];
    private double[] percents = new double[0];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public XRadarView(Context context) {
        this(context, null);
    }

    public XRadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(1);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(0x80FEAA39);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles.clone();
        invalidate();
    }

    public void setPercents(double[] percents) {
        this.percents = percents == null ? new double[0] : percents.clone();
        invalidate();
    }

    /**
     * Returns a copy, so callers cannot change what is drawn without going through setPercents and
     * its invalidate.
     */
    public double[] getPercents() {
        return percents.clone();
    }

    /**
     * Example: 6 titles and 4 percents give 6 axes, with the last two score points at the centre.
     */
    private int axes() {
        return Math.max(titles.length, percents.length);
    }

    /**
     * Axis i is at angle 2πi/n. Example: for n=6 and i=1 (60°), x is cx + 0.866r.
     */
    private float x(float cx, float r, int i, int n) {
        return cx + (float) (r * Math.sin(2 * Math.PI * i / n));
    }

    /**
     * Subtracted because screen y grows downward. For n=6 and i=1, y is cy - 0.5r.
     */
    private float y(float cy, float r, int i, int n) {
        return cy - (float) (r * Math.cos(2 * Math.PI * i / n));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = axes();
        // Fewer than three points cannot enclose an area.
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps two text sizes clear on each side for labels. Example: a 300x200 px view with 36
        // px text gives 100 - 72 = 28.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2;
        if (radius <= 0) {
            return;
        }
        for (int ring = 1; ring <= RINGS; ring++) {
            float r = radius * ring / RINGS;
            path.reset();
            for (int i = 0; i < n; i++) {
                if (i == 0) {
                    path.moveTo(x(cx, r, i, n), y(cy, r, i, n));
                } else {
                    path.lineTo(x(cx, r, i, n), y(cy, r, i, n));
                }
            }
            path.close();
            canvas.drawPath(path, linePaint);
        }
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, n), y(cy, radius, i, n), linePaint);
        }
        path.reset();
        for (int i = 0; i < n; i++) {
            // Missing entries count as 0.
            double p = i < percents.length ? Math.max(0, Math.min(1, percents[i])) : 0;
            float r = (float) (radius * p);
            if (i == 0) {
                path.moveTo(x(cx, r, i, n), y(cy, r, i, n));
            } else {
                path.lineTo(x(cx, r, i, n), y(cy, r, i, n));
            }
        }
        path.close();
        canvas.drawPath(path, areaPaint);
        float textRadius = radius + textPaint.getTextSize();
        for (int i = 0; i < titles.length; i++) {
            if (titles[i] != null) {
                // drawText places the baseline at y, so a third of the text size lowers the label
                // to sit roughly centred on the point beyond the axis.
                canvas.drawText(titles[i], x(cx, textRadius, i, n), y(cy, textRadius, i, n) + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }
}
