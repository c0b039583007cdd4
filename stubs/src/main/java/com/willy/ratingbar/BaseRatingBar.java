// Stand-in for SimpleRatingBar (com.willy.ratingbar, pre-1.5 API): a row of stars drawn as plain shapes; a touch sets the rating.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, rating 0 to 5 in steps of 1. A touch sets the rating from where the finger is when
 * the bar is clickable or has a change listener (a bar only showing a score ignores touches).
 * No XML attributes are read.
 */
public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    /**
     * The colours are fixed here, whereas the library draws each star from an empty and a filled
     * drawable set by attribute or setter instead of painting a shape.
     */
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    /**
     * Five stars and a step of 1 are fixed here, whereas the library reads both from XML
     * attributes and also lets setNumStars and setStepSize change them.
     */
    private final int numStars = 5;
    private final float stepSize = 1f;
    private float rating;
    private final int starSize;
    private final int starPadding;
    private OnRatingChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        starPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float newRating) {
        float r = Math.max(0, Math.min(numStars, newRating));
        if (r == rating) {
            return;
        }
        rating = r;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, rating);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = numStars * (starSize + 2 * starPadding) + getPaddingLeft() + getPaddingRight();
        int h = starSize + 2 * starPadding + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float slotWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numStars;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !(isClickable() || listener != null)) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float slot = slotWidth();
            if (slot > 0) {
                float stars = (event.getX() - getPaddingLeft()) / slot;
                setRating((float) Math.ceil(stars / stepSize) * stepSize);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = slotWidth();
        float size = Math.min(slot, getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * starPadding;
        if (size <= 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < numStars; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            buildStar(cx, cy, size / 2f);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + size * fill, cy + size / 2f);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
