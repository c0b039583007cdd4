// Stand-in for JPush (cn.jpush.android) 3.x: JPushMessageReceiver — the app's receiver of tag/alias operation results.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * JPushInterface finds the manifest receiver that extends this class and calls the callbacks below
 * on the main thread. Declared with the action {@link #ACTION_RECEIVE_MESSAGE}.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Results are handed over by direct calls, not as broadcasts.
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) { }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) { }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) { }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) { }
}
