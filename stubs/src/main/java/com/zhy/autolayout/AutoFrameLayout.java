// Stand-in for AutoLayout (com.zhy.autolayout): a FrameLayout whose children's px sizes are scaled from the design size to the screen.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoFrameLayout extends FrameLayout {

    private final AutoLayoutHelper helper = new AutoLayoutHelper(this);

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            helper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Remembers a layout_width / layout_height written in px, as sizes on the design. */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        /** Design-size width and height in px, or 0 when not given in px. */
        public final float designWidthPx;
        public final float designHeightPx;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            float w = 0;
            float h = 0;
            if (attrs != null) {
                for (int i = 0; i < attrs.getAttributeCount(); i++) {
                    String name = attrs.getAttributeName(i);
                    if ("layout_width".equals(name)) {
                        w = px(attrs.getAttributeValue(i));
                    } else if ("layout_height".equals(name)) {
                        h = px(attrs.getAttributeValue(i));
                    }
                }
            }
            designWidthPx = w;
            designHeightPx = h;
        }

        private static float px(String value) {
            if (value == null || !value.endsWith("px")) {
                return 0;
            }
            try {
                return Float.parseFloat(value.substring(0, value.length() - 2));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
