// Stand-in for JShare (cn.jiguang.share) 1.x: Wechat — the WeChat chat platform.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class Wechat extends Platform {
    public static final String Name = "Wechat";

    @Override
    public String getName() {
        return Name;
    }
}
