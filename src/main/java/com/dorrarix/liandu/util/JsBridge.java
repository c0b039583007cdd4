/*
 * Exposes methods to page JavaScript through @JavascriptInterface and turns page events into
 * ARouter navigations: the photo viewer, the comment list, login and author details. collectImage
 * keeps a per-instance in-memory list of unique image URLs. The constructor does not keep its
 * arguments. The WebView calls these methods on a background thread, not the UI thread.
 */
package com.dorrarix.liandu.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.Arrays;

/** 与JavaScript交互的接口 */
public class JsBridge {
  private ArrayList<String> collectedImageUrls = new ArrayList<>();

  public JsBridge(Context context, Class origin) {}

  @JavascriptInterface
  public void onImageClicked(int index, String[] imageUrls) {
    // The copy is an ArrayList because withStringArrayList needs one; an index outside the array
    // throws IndexOutOfBoundsException.
    ArrayList<String> imageUrlsList = new ArrayList<String>(Arrays.asList(imageUrls));
    Postcard aRouter = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/photos");
    aRouter.withString("current_image_url", (String) imageUrlsList.get(index));
    aRouter.withStringArrayList("all_image_urls", imageUrlsList);
    aRouter.navigation();
  }

  @JavascriptInterface
  public void onMoreComment(int mediaId) {
    Postcard aRouter = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/commentlist");
    aRouter.withInt("EXTRA_MEDIAID", mediaId);
    aRouter.navigation();
  }

  @JavascriptInterface
  public void collectImage(String url) {
    // Only URLs starting with "http" (https included) are kept, two host prefixes are skipped, and
    // contains keeps each URL once.
    if (!url.startsWith("http")) {
      return;
    }

    if (url.startsWith("https://mp.weixin.qq.com/")) {
      return;
    } else if (url.startsWith("https://res.wx.qq.com/")) {
      return;
    }

    if (!collectedImageUrls.contains(url)) {
      collectedImageUrls.add(url);
    }
  }

  @JavascriptInterface
  public void onLogin() {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/login").navigation();
  }

  @JavascriptInterface
  public void onAuthorClicked(int authorId) {
    AppNavigator.openUserDetails(authorId);
  }
}
