// Stand-in for TinkerPatch (com.tinkerpatch.sdk) 1.2.x: ResultCallBack — told when a patch was applied.
package com.tinkerpatch.sdk.tinker.callback;

import com.tencent.tinker.lib.service.PatchResult;

public interface ResultCallBack {
    void onPatchResult(PatchResult patchResult);
}
