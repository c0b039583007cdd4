/*
 * Wraps JPushInterface tag and alias calls, each with a fixed sequence number so the SDK's
 * asynchronous results can be matched to the request that made them. initPush sets the media and
 * news tags unless the SPUtils flag "jpushtags" is true. Then, only when both a token and a user
 * bean are cached, it sets the user id as the alias unless "jpushalias" is true. Both flags are
 * only read here.
 */
package com.dorrarix.liandu.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.Token;

import java.util.HashSet;
import java.util.Set;

/** 极光推送工具类 */
public class JPushHelper {
  /**
   * addTag and the tag setup in initPush share sequence 1.
   */
  public static int sequenceAddTags = 1;
  public static int sequenceDeleteTags = 2;
  public static int sequenceGetAllTags = 3;
  public static int sequenceSetAlias = 4;
  public static int sequenceDeleteAlias = 5;
  public static int sequenceGetAlias = 6;
  public static String TAG_MEDIA = "media";
  public static String TAG_NEWS = "news";
  public static String KEY_TAGS_SET = "jpushtags";
  public static String KEY_ALIAS_SET = "jpushalias";

  public static Set<String> pendingTags;
  public static String pendingAlias;

  public static void deleteTag(Context context, String tag) {
    Set<String> allTags = new HashSet<>();
    allTags.add(tag);
    JPushInterface.deleteTags(context, sequenceDeleteTags, allTags);
  }

  public static void addTag(Context context, String tag) {
    Set<String> newTag = new HashSet<>();
    newTag.add(tag);
    JPushInterface.addTags(context, sequenceAddTags, newTag);
  }

  public static void setAlias(Context context, String alias) {
    JPushInterface.setAlias(context, sequenceSetAlias, alias);
  }

  public static void deleteAlias(Context context) {
    JPushInterface.deleteAlias(context, sequenceDeleteAlias);
  }

  public static void getAlias(Context context) {
    JPushInterface.getAlias(context, sequenceGetAlias);
  }

  public static void getAllTags(Context context) {
    JPushInterface.getAllTags(context, sequenceGetAllTags);
  }

  public static void initPush(Context context) {
    if (!isTagsSet(context)) {
      Set<String> allTags = new HashSet<>();
      allTags.add(TAG_MEDIA);
      allTags.add(TAG_NEWS);
      // setTags replaces the device's whole tag set with these two, unlike addTag, which adds one.
      JPushInterface.setTags(context, sequenceAddTags, allTags);
    }

    // The alias is tied to a logged-in user, so setup stops without a token or a user bean.
    Token token = AppNavigator.getToken(context);
    if (token == null) {
      return;
    }

    Account.UserBean userBean = AppNavigator.getUserBean(context);
    if (userBean == null) {
      return;
    }

    if (!isAliasSet(context)) {
      // The numeric id becomes its decimal string, for example 1024 becomes "1024".
      setAlias(context, userBean.getId() + "");
    }
  }

  public static boolean isAliasSet(Context context) {
    // The context is not used; flags come from the default SPUtils store and default to false.
    SPUtils spUtils = SPUtils.getInstance();
    return spUtils.getBoolean(KEY_ALIAS_SET, false);
  }

  public static boolean isTagsSet(Context context) {
    SPUtils spUtils = SPUtils.getInstance();
    return spUtils.getBoolean(KEY_TAGS_SET, false);
  }
}
