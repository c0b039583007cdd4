/*
 * Robolectric tests for the login gate reached from the account tab of the main screen while
 * logged out. Each test builds the main screen through accountTab(), taps R.id.ll_collect and
 * takes the gate screen that was started. The mail icon hands off to LoginActivity and closes the
 * gate. With a WeChat authorization seeded into JShareInterface, the WeChat icon signs in: the app
 * gets a token, the nickname appears, and the server maps that token to the account holding the
 * authorization's unionid. Without a seeded authorization, the gate closes and no token is stored.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.wechat.Wechat;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login gate, WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class DialogLoginActivityTest {

    @Test
    public void loggedOutEntryOpensGateAndMailIconOpensLogin() {
        // The logged-out account tab is the starting point, so the tap below leads to the gate
        // rather than to a collection list.
        MainActivity main = accountTab();
        click(main, R.id.ll_collect);
        DialogLoginActivity gate = Backend.startNext();

        click(gate, R.id.iv_mail);
        // Only the next started component is checked; the gate finishing right after shows it
        // hands over instead of staying underneath.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void wechatAuthorizationLogsInThroughMainScreen() {
        MainActivity main = accountTab();
        // The JSON carries the unionid that the server later uses to find or create the account
        // checked below.
        JShareInterface.setAuthorizationForTest(Wechat.Name, new AccessTokenInfo("wx-at-j14", "openid-j14a",
                "{\"access_token\":\"wx-at-j14\",\"openid\":\"openid-j14a\",\"unionid\":\"union-j14a\"}"));
        click(main, R.id.ll_collect);
        DialogLoginActivity gate = Backend.startNext();

        click(gate, R.id.iv_wechat);
        assertTrue(gate.isFinishing());
        // The login completes off the main thread, so the token is polled for rather than read at
        // once.
        Backend.await("WeChat login", () -> AppNavigator.getToken(main) != null);
        TextView nickname = main.findViewById(R.id.tv_nickname);
        Backend.await("nickname on 我的", () -> nickname.getText().toString().startsWith("微信用户"));
        StubState.User user = Backend.server().state().accounts().stream()
                .filter(u -> "union-j14a".equals(u.unionid)).findFirst().orElse(null);
        assertNotNull(user);
        // Boxing the id makes assertEquals compare objects, which matches the boxed user id that
        // userOfToken is compared against.
        assertEquals(Integer.valueOf(user.id), Backend.server().state().userOfToken(AppNavigator.getToken(main).getAccess_token()));
    }

    @Test
    public void cancelledWechatAuthorizationClosesGateLoggedOut() {
        MainActivity main = accountTab();
        click(main, R.id.ll_collect);
        DialogLoginActivity gate = Backend.startNext();

        click(gate, R.id.iv_wechat);
        assertTrue(gate.isFinishing());
        assertNull(AppNavigator.getToken(main));
    }

    private static MainActivity accountTab() {
        // Called only for its effect before the screen is built; its return value is dropped.
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the fourth child of the bottom navigation, which these tests use as the
        // account tab.
        main.<android.view.ViewGroup>findViewById(R.id.tab_bottom_navigation).getChildAt(3).performClick();
        return main;
    }
}
