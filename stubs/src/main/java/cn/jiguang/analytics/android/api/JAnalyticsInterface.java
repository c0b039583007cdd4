// Stand-in for JAnalytics (cn.jiguang.analytics.android.api) 2.x: JAnalyticsInterface — records page starts/ends and events in memory.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JAnalyticsInterface {
    private static final String TAG = "JAnalyticsInterface";
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<String>());
    private static boolean debug;
    private static boolean initialized;

    private JAnalyticsInterface() { }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    /** Crashes are only reported by the real service; here the app's own handler stays in place. */
    public static void initCrashHandler(Context context) {
        record("crashHandler");
    }

    public static void onPageStart(Context context, String pageName) {
        record("pageStart:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("pageEnd:" + pageName);
    }

    public static void onEvent(Context context, Event event) {
        if (event == null) return;
        record("event:" + event.getEventId());
    }

    /** What was recorded, oldest first, as "pageStart:NAME", "pageEnd:NAME" or "event:ID" (for tests). */
    public static List<String> getRecords() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }

    private static void record(String entry) {
        if (!initialized && !entry.equals("crashHandler")) {
            Log.w(TAG, "not initialised; recorded anyway: " + entry);
        }
        RECORDS.add(entry);
        if (debug) Log.d(TAG, entry);
    }
}
