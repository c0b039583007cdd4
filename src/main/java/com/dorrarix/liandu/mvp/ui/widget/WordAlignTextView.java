package com.dorrarix.liandu.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * WordAlignTextView
 * 文字左右居对齐
 */

public class WordAlignTextView extends AppCompatTextView {
    private float textSize;
    int maxLines; //也可以 从这里下手
    private int startX;//从哪里开始画
    private int right;//n到的位置位置
    private int top;//从上方开始坐标
    private char[] chars;//拿到文本
    private float charWidth;
    private int charsPerLine;
    private float lineHeight;
    private boolean needsLayout = true;
    private int lineCount;//行数
    private float lineSpacingExtra;

    public WordAlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before every draw, but needsLayout limits the measuring to the first time the text
        // is non-empty. Later text changes set needsLayout again so the text is recomputed.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                layoutText();
                return true;
            }
        });
    }


    /**按照自己所需要的计算格式*/
    public void layoutText() {
        textSize = getTextSize();
        lineHeight = getLineHeight();
        startX = 0;
        right = getWidth();
        top = 0;
        // startX is 0, so width equals getWidth(), the right edge in the view's own coordinates.
        int width = right - startX;
        String text = getText().toString();
        if (!TextUtils.isEmpty(text) && needsLayout) {
            chars = text.toCharArray();
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.density = getResources().getDisplayMetrics().density;
            paint.setTextSize(textSize);
            // Every character gets the width of one CJK character plus lineSpacingExtra, making a
            // monospaced grid. For example, 600px at 40px per character gives 15 per line.
            charWidth = paint.measureText("一") + lineSpacingExtra;

            charsPerLine = (int) (width / charWidth);
            // Ceiling division: 31 characters at 15 per line gives 3 lines. If width is narrower
            // than one character, the measuring waits for a later pass.
            if (charsPerLine == 0) {
                return;
            }
            lineCount = chars.length / charsPerLine;
            if (chars.length % charsPerLine > 0) {
                lineCount++;
            }
            needsLayout = false;
            //设置动态高度
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // The height is lineCount lines plus two spare lines, padding and vertical margins.
            // The cast requires MarginLayoutParams from the parent.
            setHeight((int) (lineCount * lineHeight + lineHeight * 2 + getPaddingBottom() + getPaddingTop() + marginLayoutParams.bottomMargin + marginLayoutParams.topMargin));
        }
    }
    /**绘制*/
    @Override
    protected void onDraw(Canvas canvas) {
        int bottom = getBottom();
        int linelist = lineCount;
        int maxLines= this.maxLines;
        // A maxLines of 0 means no limit; otherwise the number of drawn rows is capped.
        if (!(maxLines == 0)) {
            if (linelist > maxLines) {
                linelist = maxLines;
            } else {
            }
        } else {
        }
        for (int index = 0; index < linelist; index++) {
            // Each row has its own try, so a failure skips only that row.
            try {
                int length = chars.length;//总数量
                int x = startX;//开始位置

                int startPos = index * 1 * charsPerLine;
                int endPos = startPos + charsPerLine;
                if (endPos > length) {
                    // top starts at 0 and advances one lineHeight before each row, which is
                    // used as that row's baseline.
                    top += lineHeight;//高度相加
                } else {
                    top += lineHeight;//高度相加
                    length = endPos;
                }
                // A short last row stops at the text end, and full rows stop at endPos.
                for (int i = startPos; i < length; i++) {
                    String temp = String.valueOf(chars[i]);
                    canvas.drawText(temp, x, top, getPaint());
                    x = (int) (x + charWidth);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsLayout = true;
    }

    /**行距*/
    public void setLineSpacingExtra(int i) {
        lineSpacingExtra = i;
    }

    @Override
    public void setMaxLines(int count) {
        maxLines = count;
    }

}
