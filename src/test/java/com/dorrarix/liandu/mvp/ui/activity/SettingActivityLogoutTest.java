/*
 * Drives logout end to end under Robolectric. A user is signed in against the backend, the main
 * screen is opened on its fourth tab, the settings screen is reached through its row, and the
 * logout button is clicked. The first test checks that the navigator token, the static Token and
 * Account.UserBean local copies, and the tab's logged-in views are all cleared. The second test
 * signs in through WeChat using the sharing library's test authorization, then checks that logout
 * also removes that authorization. Both tests start from accountTab, which starts the server
 * before building the activity.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.wechat.Wechat;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.Token;
import com.dorrarix.liandu.util.AppNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log out from the settings screen opened on the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityLogoutTest {

    @Test
    public void logoutClearsLoginAndAccountTabShowsLoggedOut() {
        // The log-in happens before the activity is built, so the account tab already has a user
        // at setup; the nickname asserted below is the email's part before the @.
        Backend.logIn("j17-logout@example.com");
        MainActivity main = accountTab();
        assertEquals("j17-logout", main.<TextView>findViewById(R.id.tv_nickname).getText().toString());

        click(main, R.id.ll_setting);
        SettingActivity setting = Backend.startNext();
        click(setting, R.id.btn_logout);
        assertTrue(setting.isFinishing());
        assertEquals("账号退出成功", ShadowToast.getTextOfLatestToast());
        // Each store is checked on its own: the token read through the navigator, then the static
        // local copies of the token and the user.
        assertNull(AppNavigator.getToken(main));
        assertFalse(Token.isLocality());
        assertFalse(Account.UserBean.isLocality());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_noLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_oklogin).getVisibility());
    }

    @Test
    public void logoutAfterWechatLoginRemovesAuthorizationFirst() {
        MainActivity main = accountTab();
        // The authorization is registered before the login flow begins; isAuthorize is then
        // asserted true before logout and false after it.
        JShareInterface.setAuthorizationForTest(Wechat.Name, new AccessTokenInfo("wx-at-j17", "openid-j17",
                "{\"access_token\":\"wx-at-j17\",\"openid\":\"openid-j17\",\"unionid\":\"union-j17\"}"));
        // Tapped while logged out, the collect row starts the activity whose WeChat icon is
        // clicked. The log-in finishes later, so the test polls until a token appears.
        click(main, R.id.ll_collect);
        click(Backend.startNext(), R.id.iv_wechat);
        Backend.await("WeChat login", () -> AppNavigator.getToken(main) != null);
        assertTrue(JShareInterface.isAuthorize(Wechat.Name));

        click(main, R.id.ll_setting);
        SettingActivity setting = Backend.startNext();
        click(setting, R.id.btn_logout);
        assertFalse(JShareInterface.isAuthorize(Wechat.Name));
        assertTrue(setting.isFinishing());
        assertNull(AppNavigator.getToken(main));
    }

    private static MainActivity accountTab() {
        // The server is started before the activity is built. Child 3 is the fourth tab, and
        // idling the main looper runs the work its click posted, so the tab's views are shown
        // before they are read.
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<ViewGroup>findViewById(R.id.tab_bottom_navigation).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
