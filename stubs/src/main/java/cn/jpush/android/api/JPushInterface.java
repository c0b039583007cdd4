// Stand-in for JPush (cn.jpush.android) 3.x: JPushInterface — keeps tags, alias and a registration id locally and answers
// every tag/alias operation to the app's JPushMessageReceiver (found in the manifest) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Unlike JPush, which registers with its servers, this stub keeps the registration id, alias and
 * tags only in the app's SharedPreferences. init makes a 19-character id from a random UUID once,
 * and setLatestNotificationNumber does nothing. Each alias or tag call stores its change, then
 * posts an answer with error code 0 to the main thread. There, a new instance of each manifest
 * receiver extending JPushMessageReceiver gets onAliasOperatorResult or onTagOperatorResult. With
 * no such receiver, the answer is logged and dropped. No call here reports a failure, unlike the
 * real service, which can answer with error codes.
 */
public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_REG_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    /** The JPush error code of a successful operation; every operation succeeds here. */
    private static final int OK = 0;

    private JPushInterface() { }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers the device: a registration id is made once and kept. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains(KEY_REG_ID)) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY_REG_ID, id).apply();
        }
    }

    /** The registration id, or "" before init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REG_ID, "");
    }

    /** No notification is shown here, so there is none to limit. */
    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    // ---- alias ----

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        reportAlias(context, new JPushMessage(sequence, OK, alias, null));
    }

    /** The answer carries no alias: the device has none any more. */
    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        reportAlias(context, new JPushMessage(sequence, OK, null, null));
    }

    public static void getAlias(Context context, int sequence) {
        reportAlias(context, new JPushMessage(sequence, OK, prefs(context).getString(KEY_ALIAS, null), null));
    }

    // ---- tags ----

    /** Replaces the whole tag set. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        storeTags(context, tags);
        reportTags(context, new JPushMessage(sequence, OK, null, copy(tags)));
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> current = storedTags(context);
        current.addAll(tags);
        storeTags(context, current);
        reportTags(context, new JPushMessage(sequence, OK, null, copy(tags)));
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> current = storedTags(context);
        current.removeAll(tags);
        storeTags(context, current);
        reportTags(context, new JPushMessage(sequence, OK, null, copy(tags)));
    }

    public static void getAllTags(Context context, int sequence) {
        reportTags(context, new JPushMessage(sequence, OK, null, storedTags(context)));
    }

    // ---- storage ----

    private static Set<String> storedTags(Context context) {
        return new LinkedHashSet<>(prefs(context).getStringSet(KEY_TAGS, Collections.<String>emptySet()));
    }

    private static void storeTags(Context context, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
    }

    private static Set<String> copy(Set<String> tags) {
        return tags == null ? null : new LinkedHashSet<>(tags);
    }

    // ---- answers ----

    private interface Call {
        void deliver(JPushMessageReceiver receiver, Context context);
    }

    private static void reportAlias(Context context, JPushMessage message) {
        report(context, (r, c) -> r.onAliasOperatorResult(c, message));
    }

    private static void reportTags(Context context, JPushMessage message) {
        report(context, (r, c) -> r.onTagOperatorResult(c, message));
    }

    /** Like the push service's answer, the result arrives later, on the main thread. */
    private static void report(Context context, Call call) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (JPushMessageReceiver receiver : receivers(app)) {
                call.deliver(receiver, app);
            }
        });
    }

    /** New instances of the manifest's receivers that extend JPushMessageReceiver. */
    private static Set<JPushMessageReceiver> receivers(Context context) {
        Set<JPushMessageReceiver> found = new LinkedHashSet<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers == null) return found;
            for (ActivityInfo ai : info.receivers) {
                Class<?> cls;
                try {
                    cls = Class.forName(ai.name, true, JPushMessageReceiver.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (JPushMessageReceiver.class.isAssignableFrom(cls)) {
                    found.add((JPushMessageReceiver) cls.newInstance());
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no JPushMessageReceiver found", e);
        }
        if (found.isEmpty()) Log.w(TAG, "no JPushMessageReceiver declared in the manifest; result dropped");
        return found;
    }
}
