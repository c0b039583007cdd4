/*
 * Opens the app's screens through ARouter paths with string and int extras, and reads and writes
 * session objects (token, user bean, basic info, events info) in the extras cache of the app
 * component reached from the application context. Each typed getter casts whatever is stored under
 * its key, so a missing key gives null and a value of another type throws ClassCastException.
 * Login state is judged only by whether a token is cached: ensureLoggedIn opens the login dialog
 * route when it is absent. Media links go to the in-app details page when no URL is given and to
 * the web page route otherwise.
 */
package com.dorrarix.liandu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BasicInfo;
import com.dorrarix.liandu.mvp.model.entity.EventBusAction;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.Media;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.mvp.ui.activity.UserDetailsActivity;
import com.jess.arms.base.App;

import java.io.FileNotFoundException;

import org.simple.eventbus.EventBus;

/**
 * 应用内导航工具类
 */
public class AppNavigator {

  /**
   * 根据页面的网页链接获取相关详细内容
   *
   * @param url 网页链接
   */
  public static void openDetailsByUrl(String url) {
    // A mediaId of 0 with an empty title marks the details page as a custom web address rather
    // than a news item.
    openDetailsPage(0, "", url);
  }

  /**
   * 根据网页链接跳转到web3网页
   *
   * @param url 网页链接地址
   */
  public static void openWeb3Page(String url) {
    // Only the URL is passed under EXTRA_URL; unlike openDetailsPage, no title or media id goes to
    // this route.
    Postcard aRouter = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/web3");
    aRouter.withString("EXTRA_URL", url);
    aRouter.navigation();
  }

  /**
   * 根据网页链接跳转到一个网页
   *
   * @param url 网页链接地址
   */
  public static void openWebPage(String url) {
    Postcard aRouter = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/web");
    aRouter.withString("EXTRA_URL", url);
    aRouter.navigation();
  }

  /**
   * 返回缓存中存在的基础信息
   *
   * @param context 上下文
   */
  public static BasicInfo getBasicInfo(Context context) {
    // Assumes the application object is an App; a missing "basicinfo" entry casts to null.
    return (BasicInfo)
        ((App) context.getApplicationContext())
            .getAppComponent()
            .extras()
            .get("basicinfo");
  }

  /**
   * 返回缓存中存在的活动通用信息
   *
   * @param context 上下文
   */
  public static EventsCommon getEventsCommon(Context context) {
    Object obj =
        ((App) context.getApplicationContext())
            .getAppComponent()
            .extras()
            .get("eventscommon");
    // A non-null value of another type stored under "eventscommon" would throw ClassCastException
    // at the cast below.
    if (obj != null) {
      return (EventsCommon) obj;
    }

    return null;
  }

  /**
   * 返回缓存中存在的token
   *
   * @param context 上下文
   */
  public static Token getToken(Context context) {
    return (Token)
        ((App) context.getApplicationContext()).getAppComponent().extras().get("token");
  }

  /**
   * 返回缓存中存在的用户信息
   *
   * @param context 上下文
   */
  public static Account.UserBean getUserBean(Context context) {
    return (Account.UserBean)
        ((App) context.getApplicationContext())
            .getAppComponent()
            .extras()
            .get("userbean");
  }

  /**
   * 判断现在的用户是否为曾经的用户，且判断是否有新的关注者
   *
   * @param context 上下文
   */
  public static boolean hasMoreFansThanHistory(Context context) {
    // True only when the user has an author record, a local history entry exists for the same id,
    // and the current fan count is strictly higher: history 10 and current 12 gives true, while 12
    // and 12 gives false.
    Account.UserBean userBean = AppNavigator.getUserBean(context);
    if (userBean == null || userBean.getAuthor() == null) {
      return false;
    }

    if (!Account.UserBean.isHistoryLocality(userBean.getId())) {
      return false;
    }

    // 粉丝数是否比历史记录多
    Account.UserBean historyUserBean = Account.UserBean.getHistoryLocality(userBean.getId());
    // The history lookup can still return null or lack an author, so both are checked before
    // comparing.
    if (historyUserBean != null && historyUserBean.getAuthor() != null) {
      if (userBean.getAuthor().getFansNum() > historyUserBean.getAuthor().getFansNum()) {
        return true;
      }
    }

    return false;
  }

  /**
   * 跳转到新闻详情页
   *
   * @param mediaId 新闻id值
   */
  public static void openNewsDetails(int mediaId, String title) {
    // The id is inserted with %s, so id 42 gives the path ".../app/news/42"; the same id also
    // travels as EXTRA_MEDIAID.
    openDetailsPage(mediaId, title, String.format("https://www.news-portal.example/app/news/%s", mediaId));
  }

  /**
   * 保存图片到系统相册中
   *
   * @param context 上下文
   * @param filepath 图片文件路径
   */
  public static void saveImageToGallery(Context context, String filepath) {
    // Copies the file into the MediaStore, with its file name as the title; a missing file is only
    // logged, and the scan broadcast below is still sent.
    try {
      MediaStore.Images.Media.insertImage(
          context.getContentResolver(), filepath, FileUtils.getFileName(filepath), null);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

    // 最后通知图库更新
    context.sendBroadcast(
        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filepath)));
  }

  /**
   * 构建新闻详情页的细节，如链接内容、标题、id号等
   *
   * @param mediaId 新闻id号，如没有设为0，表示为自定义的网页地址
   * @param title 新闻对应的标题
   * @param url 网页链接
   */
  public static void openDetailsPage(int mediaId, String title, String url) {
    // The details route reads these three extras; callers pass 0 and "" when there is no news
    // item.
    Postcard aRouter = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/details");
    aRouter.withString("EXTRA_URL", url);
    aRouter.withString("EXTRA_TITLE", title);
    aRouter.withInt("EXTRA_MEDIAID", mediaId);
    aRouter.navigation();
  }

  /**
   * 移除缓存中的令牌信息
   *
   * @param context 上下文
   */
  public static void removeToken(Context context) {
    ((App) context.getApplicationContext()).getAppComponent().extras().remove("token");
  }

  /**
   * 移除缓存中存在的User bean值
   *
   * @param context 上下文
   */
  public static void clearUserBean(Context context) {
    // Removal runs only when a user bean is cached.
    if (getUserBean(context) == null) {
      return;
    }

    ((App) context.getApplicationContext()).getAppComponent().extras().remove("userbean");
  }

  /**
   * 根据键名取出缓存中存在的键值结果
   *
   * @param context 上下文
   * @param key 键名
   */
  public static Object getCachedObject(Context context, String key) {
    // Reaches the same extras store as the typed getters, so the key "token" here returns the
    // object saveToken put there.
    return com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).extras().get(key);
  }

  /**
   * 跳转到媒体详情页
   *
   * @param mediaId 媒体id值
   * @param title 媒体标题
   * @param url 跳转的网址链接
   */
  public static void openMediaLink(int mediaId, String title, String url) {
    // A null or empty url builds the news details page from the id; otherwise the in-app web page
    // opens, and the id and title are not used.
    if (TextUtils.isEmpty(url)) {
      openNewsDetails(mediaId, title);
    } else {
      openWebPage(url);
    }
  }

  /**
   * 使用系统浏览器打开网址链接
   *
   * @param context 上下文
   */
  public static void openBrowser(Context context, String destinationUrl) {
    if (!TextUtils.isEmpty(destinationUrl)) {
      Intent intent = new Intent();
      if (!destinationUrl.matches("(?is)https?://.*")) {
        destinationUrl = "http://" + destinationUrl;
      }
      intent.setData(Uri.parse(destinationUrl));
      intent.setAction("android.intent.action.VIEW");
      context.startActivity(intent);
    }
  }

  /**
   * 确保用户已登录，若用户未登录时显示用户未登录的对话框
   *
   * @param context 上下文
   */
  public static boolean ensureLoggedIn(Context context) {
    // Any cached token counts as logged in; otherwise the login dialog opens and false tells the
    // caller to stop.
    if (getToken(context) != null) {
      return true;
    }

    openLoginDialog();
    return false;
  }

  /**
   * 显示登录对话框
   */
  public static void openLoginDialog() {
    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/dialoglogin").navigation();
  }

  /**
   * 发布动作
   *
   * @param what 动作代码
   */
  public static void postAction(int what) {
    // Posts with a null payload on the default bus, to subscribers of EventBusAction.
    EventBus.getDefault().post(new EventBusAction(what, null));
  }

  /**
   * 保存令牌
   *
   * @param context 上下文
   * @param token 令牌对象
   */
  public static void saveToken(Context context, Token token) {
    ((App) context.getApplicationContext()).getAppComponent().extras().put("token", token);
  }

  /**
   * 保存用户信息
   *
   * @param context 上下文
   * @param userBean 用户信息
   */
  public static void saveUserBean(Context context, Account.UserBean userBean) {
    ((App) context.getApplicationContext())
        .getAppComponent()
        .extras()
        .put("userbean", userBean);
  }

  /**
   * 将值放入缓存中
   *
   * @param context 上下文
   * @param key 键名
   * @param value 键值
   */
  public static void putCachedObject(Context context, String key, Object value) {
    // Writes to the same extras store that getCachedObject and the typed getters read.
    com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context).extras().put(key, value);
  }

  /**
   * 保存基础信息
   *
   * @param context 上下文
   * @param basicInfo 基础信息
   */
  public static void saveBasicInfo(Context context, BasicInfo basicInfo) {
    ((App) context.getApplicationContext())
        .getAppComponent()
        .extras()
        .put("basicinfo", basicInfo);
  }

  /**
   * 保存活动通用信息
   *
   * @param context 上下文
   * @param eventsCommon 活动通用信息
   */
  public static void saveEventsCommon(Context context, EventsCommon eventsCommon) {
    ((App) context.getApplicationContext())
        .getAppComponent()
        .extras()
        .put("eventscommon", eventsCommon);
  }

  /**
   * 跳转到媒体详情页面，若网址链接为空的媒体网址跳转到新闻详情页，反之跳转到网址站点
   *
   * @param media 媒体对象
   */
  public static void openMedia(Media media) {
    // media must not be null; its id, title and link are handed on to openMediaLink.
    String linkUrl = media.getLinkUrl();
    openMediaLink(media.getId(), media.getTitle(), linkUrl);
  }

  /**
   * 事件分析统计
   *
   * @param context 上下文
   * @param eventId 事件统计编号
   */
  public static void logCountEvent(Context context, String eventId) {
    // The id is wrapped in a CountEvent and passed to the analytics SDK.
    JAnalyticsInterface.onEvent(context, new CountEvent(eventId));
  }

  /**
   * 发送动作
   *
   * @param what 动作代码
   */
  public static void postAction(int what, Object obj) {
    // Same as the one-argument overload, but carries obj as the payload.
    EventBus.getDefault().post(new EventBusAction(what, obj));
  }

  /**
   * 跳转博主信息页
   */
  public static void openUserDetails(int authorId) {
    // The extra key is the constant from UserDetailsActivity, so sender and receiver use the same
    // name.
    Postcard aRouter = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/userdetails");
    aRouter.withInt(UserDetailsActivity.EXTRA_AUTHORID, authorId);
    aRouter.navigation();
  }

  /** 关闭当前页面并返回主页，主页不在栈中时打开欢迎页 */
  public static void navigateHome(Activity activity) {
    // The current page is finished first; a null activity just skips this step.
    if (activity != null) {
      activity.finish();
    }

    // When MainActivity is still in the stack, the main route returns to it; otherwise the welcome
    // route opens instead.
    if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
      com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/main").navigation();
    } else {
      com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/welcome").navigation();
    }
  }
}
