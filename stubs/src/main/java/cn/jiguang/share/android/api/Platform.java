// Stand-in for JShare (cn.jiguang.share) 1.x: Platform — a share/sign-in platform by name; action codes of the listeners.
package cn.jiguang.share.android.api;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_REMOVE_AUTHORIZING = 7;
    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    @Override
    public String toString() {
        return getName();
    }
}
