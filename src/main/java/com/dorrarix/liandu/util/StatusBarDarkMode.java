/*
 * Turns the status bar icons dark (invert) and can add the immersive flag. It tries MIUI
 * reflection first, then Meizu reflection, then on API 23+ plain system UI visibility flags. Each
 * vendor method returns true only if its reflection finished; any exception is logged and returns
 * false, so the next way is tried. Every path writes only the chosen visibility bits.
 */
package com.dorrarix.liandu.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarDarkMode {
  static boolean setMeizuStatusBarDark(Activity activity, boolean invert, boolean immersive) {
    boolean result = false;

    try {
      // The hidden fields are looked up before any window change, so on other ROMs
      // NoSuchFieldException stops the method before it alters the window.
      WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
      Field darkFlag =
          WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
      Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
      darkFlag.setAccessible(true);
      meizuFlags.setAccessible(true);

      int originSystemUIFlag = activity.getWindow().getDecorView().getSystemUiVisibility();

      int newSystemUIFlag = 0;
      if (immersive) { // 沉浸式
        newSystemUIFlag |= 0x00000400;
      }

      if (invert) { // 反色
        newSystemUIFlag |= 0x00002000;
      }

      // The new value replaces every existing visibility flag rather than being combined with
      // them.
      activity.getWindow().getDecorView().setSystemUiVisibility(newSystemUIFlag);

      // The flag is read from a static field (hence null), then set or cleared in meizuFlags, and
      // setAttributes applies it.
      int bit = darkFlag.getInt(null);
      int value = meizuFlags.getInt(lp);
      if (invert) {
        value |= bit;
      } else {
        value &= ~bit;
      }
      meizuFlags.setInt(lp, value);
      activity.getWindow().setAttributes(lp);

      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  static boolean setMiuiStatusBarDark(Activity activity, boolean invert, boolean immersive) {
    boolean result = false;

    try {
      // Class.forName runs first, so on non-MIUI systems the method fails before it touches the
      // window.
      Class layoutParamsManagerClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 绘制系统栏背景

      activity.getWindow().clearFlags(0x04000000); // 清除透明状态栏

      int originSystemUIFlag = activity.getWindow().getDecorView().getSystemUiVisibility();

      int newSystemUIFlag = 0;
      if (immersive) { // 沉浸式
        newSystemUIFlag |= 0x00000400;
      }

      if (invert) { // 反色
        newSystemUIFlag |= 0x00002000;
      }

      activity.getWindow().getDecorView().setSystemUiVisibility(newSystemUIFlag);

      // setExtraFlags takes (value, mask): invert passes the flag as both, setting it, while the
      // else branch passes 0 under the same mask, clearing it.
      Class clazzLayoutParams = activity.getWindow().getClass();
      Field field = layoutParamsManagerClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
      int darkModeFlag = field.getInt(layoutParamsManagerClass);
      Method extraFlagField =
          clazzLayoutParams.getMethod("setExtraFlags", int.class, int.class);
      if (invert) {
        extraFlagField.invoke(
            activity.getWindow(), darkModeFlag, darkModeFlag); // 修改状态栏亮色和暗色:
      } else {
        extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag); // 清除黑色字体
      }

      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public static void setStatusBarDarkMode(Activity activity, boolean invert, boolean immersive) {
    // Below KitKat nothing is changed.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return;
    }

    // Vendor paths run first even on API 23+; when one succeeds, the standard flags below are not
    // applied.
    if (setMiuiStatusBarDark(activity, invert, immersive)) {
      return;
    }

    if (setMeizuStatusBarDark(activity, invert, immersive)) {
      return;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      int originSystemUIFlag = activity.getWindow().getDecorView().getSystemUiVisibility();

      int newSystemUIFlag = 0;
      if (immersive) { // 沉浸式
        newSystemUIFlag |= 0x00000400;
      }

      if (invert) { // 反色
        newSystemUIFlag |= 0x00002000;
      }

      activity.getWindow().getDecorView().setSystemUiVisibility(newSystemUIFlag);
    }
  }
}
