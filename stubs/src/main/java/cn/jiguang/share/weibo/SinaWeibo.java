// Stand-in for JShare (cn.jiguang.share) 1.x: SinaWeibo — the Sina Weibo platform.
package cn.jiguang.share.weibo;

import cn.jiguang.share.android.api.Platform;

public class SinaWeibo extends Platform {
    public static final String Name = "SinaWeibo";

    @Override
    public String getName() {
        return Name;
    }
}
