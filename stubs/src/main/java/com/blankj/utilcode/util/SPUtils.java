// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: SPUtils — a SharedPreferences file ("spUtils" by default).
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class SPUtils {
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    /**
     * The library makes this name-taking overload public; in this stub, outside code can reach
     * only the default "spUtils" file.
     */
    private static synchronized SPUtils getInstance(String name) {
        SPUtils spUtils = INSTANCES.get(name);
        // a new Application (e.g. a new test) gets a fresh instance
        if (spUtils == null || spUtils.sp != Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)) {
            spUtils = new SPUtils(name);
            INSTANCES.put(name, spUtils);
        }
        return spUtils;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
