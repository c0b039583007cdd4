/*
 * Renders a ScrollView's full content into a bitmap: the width is the view's, the height is the
 * sum of its children's heights, and draw paints everything into an RGB_565 bitmap, which has no
 * alpha.
 */
package com.dorrarix.liandu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ScrollView;

/** 截屏工具类 */
public class ScreenshotHelper {
  public static Bitmap captureScrollView(ScrollView scrollView) {
    return captureScrollView(scrollView, 0, 0);
  }

  public static Bitmap captureScrollView(
      ScrollView scrollView, int backgroundColor, int padding) {
    int h = 0;
    Bitmap bitmap;
    for (int i = 0; i < scrollView.getChildCount(); i++) {
      h += scrollView.getChildAt(i).getHeight();
      // A color of 0 leaves the background as it is; any other color is set on the ScrollView
      // itself and stays after the capture.
      if (backgroundColor != 0) {
        scrollView.setBackgroundColor(backgroundColor);
      }
    }
    // createBitmap throws if the width or the summed height is 0, for example before layout.
    bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
    final Canvas canvas = new Canvas(bitmap);
    scrollView.draw(canvas);

    return bitmap;
  }
}
