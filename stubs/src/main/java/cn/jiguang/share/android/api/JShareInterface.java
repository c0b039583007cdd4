// Stand-in for JShare (cn.jiguang.share) 1.x: JShareInterface — WeChat/Weibo sign-in answers "cancelled" unless a test has
// set an authorization with setAuthorizationForTest; share checks its parameters and reports the outcome. Listeners are
// called on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

public final class JShareInterface {
    private static final String TAG = "JShareInterface";
    /** Error code for missing or wrong share parameters, and for an unknown platform. */
    public static final int ERROR_INVALID_PARAMS = 40001;

    private static final Map<String, AccessTokenInfo> testAuthorizations = new HashMap<>();
    private static final Map<String, AccessTokenInfo> authorized = new HashMap<>();
    private static final List<ShareParams> shared = new ArrayList<>();
    private static boolean debug;

    private JShareInterface() { }

    /** Starts a fresh session: no platform is signed in and no test authorization is set. */
    public static synchronized void init(Context context, PlatformConfig config) {
        testAuthorizations.clear();
        authorized.clear();
        shared.clear();
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    /**
     * For tests: the answer the user would give on the platform's sign-in page. With an info,
     * authorize completes with it; with null (the default), authorize is cancelled.
     */
    public static synchronized void setAuthorizationForTest(String platformName, AccessTokenInfo info) {
        if (info == null) testAuthorizations.remove(platformName);
        else testAuthorizations.put(platformName, info);
    }

    /** For tests: the share parameters that completed, oldest first. */
    public static synchronized List<ShareParams> getSharedForTest() {
        return new ArrayList<>(shared);
    }

    public static void authorize(String platformName, AuthListener listener) {
        final Platform platform = platform(platformName);
        if (platform == null) {
            onMain(() -> listener.onError(null, Platform.ACTION_AUTHORIZING, ERROR_INVALID_PARAMS,
                    new IllegalArgumentException("unknown platform " + platformName)));
            return;
        }
        final AccessTokenInfo info;
        synchronized (JShareInterface.class) {
            info = testAuthorizations.get(platformName);
            if (info != null) authorized.put(platformName, info);
        }
        log("authorize " + platformName + (info != null ? ": complete" : ": cancelled"));
        onMain(() -> {
            if (info != null) listener.onComplete(platform, Platform.ACTION_AUTHORIZING, info);
            else listener.onCancel(platform, Platform.ACTION_AUTHORIZING);
        });
    }

    public static synchronized boolean isAuthorize(String platformName) {
        return authorized.containsKey(platformName);
    }

    public static void removeAuthorize(String platformName, AuthListener listener) {
        final Platform platform = platform(platformName);
        if (platform == null) {
            onMain(() -> listener.onError(null, Platform.ACTION_REMOVE_AUTHORIZING, ERROR_INVALID_PARAMS,
                    new IllegalArgumentException("unknown platform " + platformName)));
            return;
        }
        synchronized (JShareInterface.class) {
            authorized.remove(platformName);
        }
        log("removeAuthorize " + platformName);
        onMain(() -> listener.onComplete(platform, Platform.ACTION_REMOVE_AUTHORIZING, null));
    }

    /**
     * Share types: 1 text (needs text), 2 image (needs an image), 3 web page (needs url and title).
     * Completes when the parameters fit the type, else reports an error.
     */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        final Platform platform = platform(platformName);
        String problem = null;
        if (platform == null) {
            problem = "unknown platform " + platformName;
        } else if (params == null) {
            problem = "no share params";
        } else {
            boolean hasImage = !TextUtils.isEmpty(params.getImageUrl()) || params.getImageData() != null;
            switch (params.getShareType()) {
                case 1:
                    if (TextUtils.isEmpty(params.getText())) problem = "text share without text";
                    break;
                case 2:
                    if (!hasImage) problem = "image share without image";
                    break;
                case 3:
                    if (TextUtils.isEmpty(params.getUrl())) problem = "web page share without url";
                    else if (TextUtils.isEmpty(params.getTitle())) problem = "web page share without title";
                    break;
                default:
                    problem = "unsupported share type " + params.getShareType();
            }
        }
        final String error = problem;
        if (error == null) {
            synchronized (JShareInterface.class) {
                shared.add(params);
            }
        }
        log("share " + platformName + (error == null ? ": complete" : ": " + error));
        if (listener == null) return;
        onMain(() -> {
            if (error == null) {
                listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
            } else {
                listener.onError(platform, Platform.ACTION_SHARE, ERROR_INVALID_PARAMS, new IllegalArgumentException(error));
            }
        });
    }

    private static Platform platform(String name) {
        if (Wechat.Name.equals(name)) return new Wechat();
        if (WechatMoments.Name.equals(name)) return new WechatMoments();
        if (SinaWeibo.Name.equals(name)) return new SinaWeibo();
        return null;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    private static void log(String msg) {
        if (debug) Log.d(TAG, msg);
    }
}
