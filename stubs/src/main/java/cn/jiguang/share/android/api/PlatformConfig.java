// Stand-in for JShare (cn.jiguang.share) 1.x: PlatformConfig — app keys per platform (the app passes null; keys come from the manifest in the real SDK).
package cn.jiguang.share.android.api;

public class PlatformConfig {
}
