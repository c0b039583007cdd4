// Stand-in for JShare (cn.jiguang.share) 1.x: AccessTokenInfo — the result of a platform sign-in.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    private final String token;
    private final String openid;

    /** originData is the platform's JSON answer, e.g. {"access_token":..,"openid":..,"unionid":..}. */
    public AccessTokenInfo(String token, String openid, String originData) {
        super(originData);
        this.token = token;
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public String getOpenid() {
        return openid;
    }
}
