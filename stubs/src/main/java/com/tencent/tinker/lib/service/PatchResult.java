// Stand-in for Tinker (com.tencent.tinker.lib.service) 1.9.x: PatchResult — the outcome of applying a patch.
package com.tencent.tinker.lib.service;

public class PatchResult {
}
