// Stand-in for JShare (cn.jiguang.share) 1.x: WechatMoments — the WeChat Moments platform.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {
    public static final String Name = "WechatMoments";

    @Override
    public String getName() {
        return Name;
    }
}
