// Stand-in for TinkerPatch (com.tinkerpatch.sdk) 1.2.x: TinkerPatchApplicationLike — the process-wide application-like holder.
package com.tinkerpatch.sdk.loader;

public class TinkerPatchApplicationLike {
    private static final TinkerPatchApplicationLike INSTANCE = new TinkerPatchApplicationLike();

    public static TinkerPatchApplicationLike getTinkerPatchApplicationLike() {
        return INSTANCE;
    }
}
