// Stand-in for TinkerPatch (com.tinkerpatch.sdk) 1.2.x: TinkerPatch — the patch server never offers a patch.
package com.tinkerpatch.sdk;

import android.util.Log;

import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

public class TinkerPatch {
    private static final String TAG = "TinkerPatch";
    private static TinkerPatch sInstance;

    private int fetchIntervalHours = 3;

    private TinkerPatch() { }

    public static synchronized TinkerPatch init(TinkerPatchApplicationLike applicationLike) {
        if (sInstance == null) sInstance = new TinkerPatch();
        return sInstance;
    }

    public static synchronized TinkerPatch with() {
        if (sInstance == null) throw new IllegalStateException("TinkerPatch.init() must be called first");
        return sInstance;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    /** With no patch ever applied, these settings and the callback never come into play. */
    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        return this;
    }

    public TinkerPatch setPatchResultCallback(ResultCallBack callBack) {
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        fetchIntervalHours = hours;
        return this;
    }

    /** The version of the loaded patch; none is ever loaded, so null. */
    public Integer getPatchVersion() {
        return null;
    }

    /** Asks for a patch now and every few hours; there is never one, so the callback is not called. */
    public TinkerPatch fetchPatchUpdateAndPollWithInterval() {
        Log.i(TAG, "no patch available (polling every " + fetchIntervalHours + " h)");
        return this;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        Log.i(TAG, "no patch available");
        return this;
    }
}
