/*
 * Handles JPush broadcast intents by logging the extras bundle and branching on the action string.
 * Only a notification tap does real work: it parses the JSON in the EXTRA field and routes by its
 * type field. Type 1 opens a details page or a web page, type 2 opens the main screen with a
 * refresh flag, and type 3 opens an events detail page. Registration, custom-message, arrival,
 * rich-push and connection broadcasts are only logged, and any exception thrown while handling is
 * caught and discarded.
 */
package com.dorrarix.liandu.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.util.AppNavigator;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {


    /**
     * Renders each bundle entry as a "\nkey:..., value:..." line for logging. Each key is read
     * with the getter matching its known type: int for the notification id, boolean for the
     * connection flag, and a JSON expansion for EXTRA.
     */
    private static String formatBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for(String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA is logged and skipped rather than parsed, because
                // constructing a JSONObject from empty text would throw.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("JIGUANG-Example", "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level JSON field becomes its own line; for example,
                    // {"type":1,"aid":7} yields two lines under the EXTRA key, with values printed
                    // through optString.
                    Iterator<String> it =  json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("JIGUANG-Example", "Get message extra JSON error!");
                }
            } else {
                // All other keys are read as strings, so a value of another type is logged as
                // null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Log.d("JIGUANG-Example", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");

                // Routing depends on the EXTRA JSON. getInt and getString throw JSONException when
                // a field is missing, which ends handling in the outer catch without any
                // navigation.
                if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Log.d("JIGUANG-Example",bundle.getString("cn.jpush.android.EXTRA"));

                    // 资讯详情
                    if(jsonObject.getInt("type")==1) {
                        // The literal text "null" in url, not an absent field, selects the in-app
                        // details page keyed by mediaid; any other url is opened as a web page.
                        if(jsonObject.getString("url").equals("null"))
                        {
                            int mediaId=jsonObject.getInt("mediaid");
                            // The details page receives the mediaid, an empty second argument, and
                            // a web address built by substituting mediaid into a fixed template.
                            AppNavigator.openDetailsPage(mediaId,"", String.format("https://www.newsportal.example/app/news/%s",jsonObject.get("mediaid")));
                        }
                        else {
                                AppNavigator.openWebPage(jsonObject.getString("url"));
                        }
                    }
                    else if(jsonObject.getInt("type")==2)
                    {
                        // Type 2 opens the /public/main route with action 1 and the refresh flag
                        // set to true.
                        Postcard postcard = ARouter.getInstance().build("/public/main");
                        postcard.withInt(MainActivity.EXTRA_ACTION, 1);
                        postcard.withBoolean(MainActivity.EXTRA_REFRESH, true);

                        postcard.navigation();
                    }
                    // 活动详情
                    else if(jsonObject.getInt("type")==3)
                    {
                        // Type 3 passes the aid field under the same key to the events detail
                        // route.
                        Postcard postcard = ARouter.getInstance().build("/public/eventsdetails");
                        postcard.withInt("aid",jsonObject.getInt("aid"));

                        postcard.navigation();
                    }
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w("JIGUANG-Example", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }
    }
}
