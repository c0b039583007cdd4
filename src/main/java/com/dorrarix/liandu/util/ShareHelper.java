/*
 * Builds JShare ShareParams and sends them to the named platform. shareBitmap can first halve a
 * bitmap larger than 1080x1920. When a share completes, the listener posts an EventBusAction with
 * code 12 on the default bus; errors and cancels do nothing.
 */
package com.dorrarix.liandu.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.ImageUtils;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

/** 分享帮助类 */
public class ShareHelper {
  public static void shareToPlatform(
      String text,
      String shareUrl,
      Bitmap bitmap,
      String imageUrl,
      String imagePath,
      String platform,
      int shareType) {
    ShareParams shareParams = new ShareParams();
    shareParams.setShareType(shareType);

    // 网页类型分享
    if (shareType == 3) {
      // The text becomes the title; unless platform is SinaWeibo.Name, the body is replaced by
      // imagePath, with a fixed slogan when that is empty.
      shareParams.setTitle(text);
      if (platform != SinaWeibo.Name) {
        text = imagePath;
      }

      if (!TextUtils.isEmpty(text)) {
        shareParams.setText(text);
      } else {
        shareParams.setText("发现区块链无限可能");
      }

      shareParams.setUrl(shareUrl);
    }

    // A non-empty image URL wins over the bitmap; shareBitmap passes "", so its bitmap is always
    // used.
    if (!TextUtils.isEmpty(imageUrl)) {
      shareParams.setImageUrl(imageUrl);
    } else {
      shareParams.setImageData(bitmap);
    }

    PlatActionListener platActionListener =
        new PlatActionListener() {
          @Override
          public void onComplete(
              Platform platform, int i, HashMap<String, Object> hashMap) {
            // Code 12 is posted only on success.
            EventBus.getDefault().post(new EventBusAction(12));
          }

          @Override
          public void onError(Platform platform, int i, int i1, Throwable throwable) {}

          @Override
          public void onCancel(Platform platform, int i) {}
        };

    JShareInterface.share(platform, shareParams, platActionListener);
  }

  /**
   * 根据不同平台分享文本内容
   *
   * @param str 要分享的文字
   * @param shareUrl 分享的链接
   * @param bitmap 供分享的Bitmap
   * @param platform 分享的平台
   * @param isScale 是否根据宽高比例进行缩放
   */
  public static void shareBitmap(
      String str, String shareUrl, Bitmap bitmap, String platform, int shareType, boolean isScale) {
    if (isScale) {
      // The larger of the two ratios decides: 2160x1920 gives scale 2 and is halved to 1080x960,
      // but 4320 wide is halved only once, to 2160.
      float wR = (float) bitmap.getWidth() / 1080;
      float hR = (float) bitmap.getHeight() / 1920;
      float scale = wR > hR ? wR : hR;
      if (scale > 1.0f) {
        bitmap = ImageUtils.scale(bitmap, 0.5f, 0.5f);
      }
    }

    ShareHelper.shareToPlatform(str, shareUrl, bitmap, "", "", platform, shareType);
  }

  /**
   * 根据不同平台分享文本内容
   *
   * @param str 要分享的文字
   * @param shareUrl 分享的链接
   * @param bitmap 供分享的Bitmap
   * @param platform 分享的平台
   */
  public static void shareBitmap(
      String str, String shareUrl, Bitmap bitmap, String platform, int shareType) {
    // Scaling is on by default.
    shareBitmap(str, shareUrl, bitmap, platform, shareType, true);
  }
}
