// Stand-in for JShare (cn.jiguang.share) 1.x: BaseResponseInfo — the raw answer of a platform.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    /** The platform's answer as JSON text. */
    public String getOriginData() {
        return originData;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + originData + "}";
    }
}
