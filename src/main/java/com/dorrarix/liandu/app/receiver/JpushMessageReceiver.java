/*
 * Receives the results of JPush alias and tag operations and mirrors the successful ones into
 * static state on JPushHelper (pendingAlias, pendingTags) and into flags persisted with SPUtils.
 * Each result is matched to the request that started it by comparing its sequence number with
 * JPushHelper's sequence constants. Successful queries for the current alias or for all tags are
 * also forwarded through AppNavigator.postAction. For a few error codes a failed query is sent
 * again, but only while nothing is cached yet, so the retries stop once a value has arrived.
 */
package com.dorrarix.liandu.app.receiver;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.JPushHelper;

public class JpushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i("getErrorCode=>" + jPushMessage.getErrorCode());
        LogUtils.i("onAliasOperatorResult=>" + jPushMessage.getSequence());
        // Error code 0 means success; the sequence tells whether this answer belongs to a get,
        // delete or set request.
        if (jPushMessage.getErrorCode() == 0) {
            if (jPushMessage.getSequence() == JPushHelper.sequenceGetAlias) {
                // 获取当前的 alias 成功
                JPushHelper.pendingAlias = jPushMessage.getAlias();

                // Forwards the current alias under action code 16.
                AppNavigator.postAction(16, (Object) jPushMessage.getAlias());
            } else if (jPushMessage.getSequence() == JPushHelper.sequenceDeleteAlias) {
                // 删除 alias 成功
                JPushHelper.pendingAlias = jPushMessage.getAlias();

            } else if (jPushMessage.getSequence() == JPushHelper.sequenceSetAlias) {
                // 设置 alias 成功
                SPUtils.getInstance().put(JPushHelper.KEY_ALIAS_SET, true);

                JPushHelper.pendingAlias = jPushMessage.getAlias();

            }
        } else if (jPushMessage.getErrorCode() == 6022) {
            // Retries getAlias only while no alias is cached and the failed request was the get
            // query; failed set or delete requests are not retried. The 6002 and 6011 branches
            // below follow the same rule.
            if (TextUtils.isEmpty(JPushHelper.pendingAlias) && jPushMessage.getSequence() == JPushHelper.sequenceGetAlias) {
                JPushHelper.getAlias(context);
            }
        } else if (jPushMessage.getErrorCode() == 6002) {
            if (TextUtils.isEmpty(JPushHelper.pendingAlias) && jPushMessage.getSequence() == JPushHelper.sequenceGetAlias) {
                JPushHelper.getAlias(context);
            }
        } else if (jPushMessage.getErrorCode() == 6011) {
            if (TextUtils.isEmpty(JPushHelper.pendingAlias) && jPushMessage.getSequence() == JPushHelper.sequenceGetAlias) {
                JPushHelper.getAlias(context);
            }
        }
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.i("getErrorCode=>" + jPushMessage.getErrorCode());
        LogUtils.i("onTagOperatorResult=>" + jPushMessage.getSequence());
        // Success updates pendingTags according to the operation that produced the result.
        if (jPushMessage.getErrorCode() == 0) {
            // 成功的情况
            if (jPushMessage.getSequence() == JPushHelper.sequenceGetAllTags) {
                // 当成功获取到所有标签后，暂存到 pendingTags 中
                JPushHelper.pendingTags = jPushMessage.getTags();

                // Forwards the full tag set under action code 15.
                AppNavigator.postAction(15, jPushMessage.getTags());
            } else if (jPushMessage.getSequence() == JPushHelper.sequenceAddTags) {
                // 添加一个标签成功
                SPUtils.getInstance().put(JPushHelper.KEY_TAGS_SET, true);

                // Added tags are merged into the cached set when one exists. Otherwise the
                // result's own tag set becomes the cache, so later adds and deletes change that
                // same collection object.
                if (JPushHelper.pendingTags != null) {
                    JPushHelper.pendingTags.addAll(jPushMessage.getTags());
                } else {
                    JPushHelper.pendingTags = jPushMessage.getTags();
                }

            } else if (jPushMessage.getSequence() == JPushHelper.sequenceDeleteTags) {
                // 删除一个标签成功
                if (JPushHelper.pendingTags != null) {
                    // Deletes only touch an existing cache, and a delete result is dropped when
                    // nothing is cached; for example, a cache of {a, b} with b deleted leaves {a}.
                    for (String tag : jPushMessage.getTags()) {
                        JPushHelper.pendingTags.remove(tag);
                    }
                }
            }
        } else if (jPushMessage.getErrorCode() == 6021) {
            // Retries getAllTags only while pendingTags is still null and the failed request was
            // the get-all query; the same holds for 6002 and 6011.
            if (JPushHelper.pendingTags == null && jPushMessage.getSequence() == JPushHelper.sequenceGetAllTags) {
                JPushHelper.getAllTags(context);
            }
        } else if (jPushMessage.getErrorCode() == 6002) {
            if (JPushHelper.pendingTags == null && jPushMessage.getSequence() == JPushHelper.sequenceGetAllTags) {
                JPushHelper.getAllTags(context);
            }
        } else if (jPushMessage.getErrorCode() == 6011) {
            if (JPushHelper.pendingTags == null && jPushMessage.getSequence() == JPushHelper.sequenceGetAllTags) {
                JPushHelper.getAllTags(context);
            }
        }
        super.onTagOperatorResult(context, jPushMessage);
    }
}
