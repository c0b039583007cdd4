/*
 * A message holding an int action code and an optional Object payload, plus named codes from 1 to
 * 17.
 */
package com.dorrarix.liandu.mvp.model.entity;


public class EventBusAction {

    public static final int INDEX_NAVIGATION_BLACK = 1;
    public static final int INDEX_NAVIGATION_WHITE = 2;

    public static final int INDEX_TOP_FILL = 3;

    public static final int DOWNLOAD_PROGRESS = 4;
    public static final int DOWNLOAD_FINISH = 5;
    public static final int DOWNLOAD_ERROR = 6;

    public static final int MAIN_LOGOUT = 7;

    public static final int MAIN_WX_LOGIN_FINISH = 8;
    public static final int MAIN_LOGIN_FINISH = 9;

    public static final int DOWNLOAD_IMG_FINISH = 10;
    public static final int SWITCHOVER_CATEGORIES = 11;
    public static final int SHARE_SUCCEED = 12;
    public static final int DOWNLOAD_END = 13;
    public static final int DOWNLOAD_START = 14;
    /**
     * 16 and 15 are declared out of numeric order, but every constant still has its own value. A
     * new code must not reuse one, or getAction could not tell the two apart.
     */
    public static final int JPUSH_QUERY_ALIAS = 16;
    public static final int JPUSH_QUERY_TAGS = 15;
    public static final int USER_NUMBER = 17;

    /**
     * Whoever reads value must know which type goes with each action and cast it, because it is
     * stored as plain Object.
     */
    private int action;
    private Object value;

    /**
     * Delegates with a null payload, so getValue returns null for actions built this way.
     */
    public EventBusAction(int action) {
        this(action, null);
    }

    public EventBusAction(int action, Object value) {
        this.action = action;
        this.value = value;
    }

    public int getAction() {
        return action;
    }

    public Object getValue() {
        return value;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
