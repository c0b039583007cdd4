// Stand-in for AndroidUtilCode (com.blankj.utilcode) 1.2x: LogUtils — android.util.Log with a switch, tagged by the calling class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    private LogUtils() { }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        if (!CONFIG.logSwitch) return;
        StringBuilder sb = new StringBuilder();
        if (contents == null) {
            sb.append("null");
        } else {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) sb.append(contents.length > 1 ? "\n" : "");
                if (contents.length > 1) sb.append("args[").append(i).append("] = ");
                sb.append(String.valueOf(contents[i]));
            }
        }
        // Only the joined message is printed. By default the library wraps it in a bordered block
        // headed by the thread and calling method, and it can be set to also write logs to a file.
        Log.println(priority, callerTag(), sb.toString());
    }

    private static String callerTag() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String cls = e.getClassName();
            if (!cls.equals(LogUtils.class.getName())) {
                String simple = cls.substring(cls.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogUtils";
    }

    public static final class Config {
        private boolean logSwitch = true;

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}
