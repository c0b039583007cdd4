/*
 * Tests the e-mail login screen against the test server: a successful login, the form checks that
 * stop a request from being sent, and a wrong password. openLogin opens the screen by its ARouter
 * path and builds the activity from the recorded intent. type fills both fields. Each test adds
 * its own user to the server state first, so the account it expects exists.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with e-mail and password, and the checks of the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void mailLoginStoresTokenAndClosesScreen() {
        StubState.User user = Backend.server().state().addUser("j13-login@example.com", "secret123", "J13 Login");
        LoginActivity login = openLogin();
        // The mail is padded with spaces, yet the login must still succeed.
        type(login, " j13-login@example.com ", "secret123");

        click(login, R.id.btn_login);
        Backend.await("login answer", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The access token saved on the device is looked up in the server state. It must map back
        // to the new user's id, so the stored token is the one the server issued.
        assertEquals(Integer.valueOf(user.id), Backend.server().state().userOfToken(AppNavigator.getToken(login).getAccess_token()));
        assertEquals("J13 Login", AppNavigator.getUserBean(login).getNickname());
        assertTrue("first snapshot for the new-follower badge", Account.UserBean.isHistoryLocality(user.id));
    }

    @Test
    public void formChecksStopBadInputBeforeSending() {
        LoginActivity login = openLogin();
        type(login, "j13-checks@example.com", "");
        // With the password empty the button stays disabled, so none of the checks below can run.
        assertFalse("login stays disabled with an empty field", login.findViewById(R.id.btn_login).isEnabled());

        // The address has no dot after the @. The mail check rejects it with a toast before
        // anything is sent.
        type(login, "j13-checks@example", "password1");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());

        // This fails the 8–20 digits-and-letters rule either way. Trimmed it has six characters;
        // untrimmed it contains spaces.
        type(login, "j13-checks@example.com", " short1  ");
        click(login, R.id.btn_login);
        assertEquals("请输入8-20位数字、英文字母密码", ShadowToast.getTextOfLatestToast());

        // Twenty-two characters, which is over the 20-character limit.
        type(login, "j13-checks@example.com", "p234567890123456789012");
        click(login, R.id.btn_login);
        assertEquals("请输入8-20位数字、英文字母密码", ShadowToast.getTextOfLatestToast());
        // None of the failed checks closes the screen; only the back arrow does.
        assertFalse(login.isFinishing());
        login.findViewById(R.id.iv_back).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStaysLoggedOut() {
        Backend.server().state().addUser("j13-wrong@example.com", "secret123", "J13 Wrong");
        LoginActivity login = openLogin();
        type(login, "j13-wrong@example.com", "secret124");

        click(login, R.id.btn_login);
        // The refusal arrives asynchronously and shows the server's message. After it, no token
        // may be stored.
        Backend.await("login refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(AppNavigator.getToken(login));
    }

    /**
     * Ensures the server is up, then navigates by route path. It checks that the route resolves to
     * LoginActivity, then creates and resumes that activity from the recorded intent.
     */
    private static LoginActivity openLogin() {
        Backend.server();
        ARouter.getInstance().build("/public/login").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void type(LoginActivity login, String mail, String password) {
        login.<EditText>findViewById(R.id.et_mail).setText(mail);
        login.<EditText>findViewById(R.id.et_password).setText(password);
    }
}
