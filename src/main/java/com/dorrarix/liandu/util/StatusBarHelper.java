/*
 * Chooses status bar styling by API level. API 23+ gets dark icons through StatusBarDarkMode and a
 * black navigation bar, and API 19 to 22 gets a white tint with alpha 40 through StatusBarUtil.
 * Below KitKat, setLightStatusBar and setTransparentStatusBar leave the bars alone, and the
 * placeholder view is shown only from KitKat on.
 */
package com.dorrarix.liandu.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.jaeger.library.StatusBarUtil;

/** 状态栏帮助类 */
public class StatusBarHelper {
  /**
   * 设置黑色状态栏字体
   *
   * @param activity 当前activity
   */
  public static void setLightStatusBar(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      StatusBarDarkMode.setStatusBarDarkMode(activity, true, false);
      activity.getWindow().setNavigationBarColor(0xff000000);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // 0xffffff has no alpha byte; StatusBarUtil gets 40 as a separate alpha value.
      StatusBarUtil.setColor(activity, 0xffffff, 40);
    }
  }

  /**
   * 设置透明状态栏
   *
   * @param activity 当前activity
   */
  public static void setTransparentStatusBar(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Newer versions use alpha 0, fully transparent, while API 19 to 22 use 40.
      StatusBarUtil.setTranslucentForImageView(activity, 0, null);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      StatusBarUtil.setTranslucentForImageView(activity, 40, null);
    }
  }

  /**
   * 根据系统版本切换显示状态栏位置
   *
   * @param activity 当前activity
   * @param statusbar 状态栏视图
   */
  public static void showStatusBarPlaceholder(Activity activity, View statusbar) {
    // Both branches give the same result, so the placeholder is visible on every API from KitKat
    // up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      statusbar.setVisibility(View.VISIBLE);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      statusbar.setVisibility(View.VISIBLE);
    } else {
      statusbar.setVisibility(View.GONE);
    }
  }
}
