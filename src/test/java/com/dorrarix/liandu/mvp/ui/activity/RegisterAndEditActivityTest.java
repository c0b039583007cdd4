/*
 * Robolectric tests for the two-step e-mail screen used both to register and to reset a password.
 * A type extra selects the mode; the codes are read from server state as type 1 for registration
 * and 2 for a reset. In the mail step, the code button must succeed before the code is typed and
 * next is pressed. The password step appears only after the server accepts the code, and finishing
 * stores the password hash on the server. Client-side checks show toasts without calls, and server
 * refusals show their messages. mailStep and passwords drive the two steps, and openRegister opens
 * the screen in register mode.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register with e-mail, reset a forgotten password, and the checks of both steps. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndEditActivityTest {

    /**
     * Registers from the login gate with an invite code; the new account must record the inviter.
     */
    @Test
    public void registerFromLoginGateCreatesAccountWithInviter() {
        Backend.server();
        // Navigates by route; startNext then takes the activity that the route started.
        ARouter.getInstance().build("/public/dialoglogin").navigation();
        DialogLoginActivity gate = Backend.startNext();
        click(gate, R.id.tv_register);
        RegisterAndEditActivity screen = Backend.startNext();
        assertEquals("注册", screen.<TextView>findViewById(R.id.tv_title).getText().toString());

        // The invite code is set before the mail step and must resolve to inviter id 1, which is
        // checked below.
        screen.<EditText>findViewById(R.id.et_prcode).setText("AL1CE8");
        mailStep(screen, "j15-new@example.com", 1);
        passwords(screen, "newpass123", "newpass123");
        click(screen, R.id.btn_finish);
        Backend.await("registration", screen::isFinishing);
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
        StubState.User user = Backend.server().state().account("j15-new@example.com");
        // The server keeps a hash of the password, compared here with the stub's own hashing of
        // the same text.
        assertEquals(StubState.passwordHash("newpass123"), user.passwordHash);
        assertEquals(Integer.valueOf(1), user.inviterId);
    }

    @Test
    public void forgottenPasswordFromLoginScreenSetsNewPassword() {
        // The user object returned by addUser is the one checked at the end, so the reset must
        // update it in place.
        StubState.User user = Backend.server().state().addUser("j16-reset@example.com", "oldpass123", "J16");
        ARouter.getInstance().build("/public/login").navigation();
        LoginActivity login = Backend.startNext();
        click(login, R.id.tv_reset_password);
        RegisterAndEditActivity screen = Backend.startNext();
        assertEquals("重置密码", screen.<TextView>findViewById(R.id.tv_title).getText().toString());

        // Type 2 selects the reset code that the server recorded for this address.
        mailStep(screen, "j16-reset@example.com", 2);
        passwords(screen, "newpass456", "newpass456");
        click(screen, R.id.btn_finish);
        Backend.await("password change", screen::isFinishing);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(StubState.passwordHash("newpass456"), user.passwordHash);
        // After a successful reset the screen starts the login activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mailStepChecksAddressAndCode() {
        RegisterAndEditActivity screen = openRegister();
        EditText mail = screen.findViewById(R.id.et_mail);
        EditText code = screen.findViewById(R.id.et_code);

        mail.setText("j15-checks@example.com");
        // Next needs both fields filled, so an address alone keeps it disabled.
        assertFalse("下一步 stays disabled without a code", screen.findViewById(R.id.btn_next).isEnabled());
        // A code of spaces enables next but is rejected locally as missing.
        code.setText("   ");
        click(screen, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // An address without "@" is rejected both when asking for a code and when pressing next.
        mail.setText("j15-checks.example.com");
        click(screen, R.id.tv_code);
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        click(screen, R.id.btn_next);
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());
        // No code is recorded for the malformed address, so no request reached the server.
        assertNull(Backend.server().state().emailCode("j15-checks.example.com", 1));
    }

    @Test
    public void serverRefusalsShowTheirMessages() {
        RegisterAndEditActivity screen = openRegister();
        EditText mail = screen.findViewById(R.id.et_mail);

        // An address that already has an account gets the server's refusal when asking for a code.
        mail.setText("alice@example.com");
        click(screen, R.id.tv_code);
        Backend.await("refusal of a taken address", () -> "该邮箱已注册".equals(ShadowToast.getTextOfLatestToast()));

        mail.setText("j15-wrongcode@example.com");
        click(screen, R.id.tv_code);
        Backend.await("code sent", () -> Backend.server().state().emailCode("j15-wrongcode@example.com", 1) != null);
        // Picks a code that cannot match: if the sent code is 000000 it uses 000001, otherwise
        // 000000.
        String wrong = Backend.server().state().emailCode("j15-wrongcode@example.com", 1).equals("000000") ? "000001" : "000000";
        screen.<EditText>findViewById(R.id.et_code).setText(wrong);
        click(screen, R.id.btn_next);
        Backend.await("refusal of a wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The second password field exists only in the password step, so its absence shows the
        // screen stayed on the mail step.
        assertNull("still on the mail step", screen.findViewById(R.id.et_password2));
    }

    @Test
    public void passwordStepChecksLengthAndRepeat() {
        RegisterAndEditActivity screen = openRegister();
        mailStep(screen, "j15-pwchecks@example.com", 1);

        passwords(screen, "newpass123", "");
        // Finish stays disabled while either password field is empty.
        assertFalse("完成 stays disabled with an empty field", screen.findViewById(R.id.btn_finish).isEnabled());
        // Seven digits padded with spaces are refused with the length message before any request
        // is made.
        passwords(screen, " 1234567 ", " 1234567 ");
        click(screen, R.id.btn_finish);
        assertEquals("请输入8-20位数字、英文字母密码", ShadowToast.getTextOfLatestToast());
        // Two valid passwords that differ are refused with the mismatch message.
        passwords(screen, "newpass123", "newpass124");
        click(screen, R.id.btn_finish);
        assertEquals("两次输入密码不相同", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** Fills the mail step, asks for the code, types the one the stand-in sent and goes on. */
    private static void mailStep(RegisterAndEditActivity screen, String mail, int type) {
        // The address must be set before the code button is tapped, since the request uses it.
        screen.<EditText>findViewById(R.id.et_mail).setText(mail);
        click(screen, R.id.tv_code);
        Backend.await("e-mail code", () -> "发送成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // A successful request starts a countdown that disables the code button.
        assertFalse("countdown running", screen.findViewById(R.id.tv_code).isEnabled());
        // Reads the code that the server recorded for this address and type.
        screen.<EditText>findViewById(R.id.et_code).setText(Backend.server().state().emailCode(mail, type));
        click(screen, R.id.btn_next);
        // Waits for the second password field, which marks the switch to the password step.
        Backend.await("password step", () -> screen.findViewById(R.id.et_password2) != null);
    }

    /**
     * Sets both fields; the finish button's enabled state follows them.
     */
    private static void passwords(RegisterAndEditActivity screen, String first, String second) {
        screen.<EditText>findViewById(R.id.et_password).setText(first);
        screen.<EditText>findViewById(R.id.et_password2).setText(second);
    }

    /**
     * Opens register mode directly by route with the type extra, skipping the login gate.
     */
    private static RegisterAndEditActivity openRegister() {
        Backend.server();
        ARouter.getInstance().build("/public/registerandedit")
                .withInt(RegisterAndEditActivity.EXTRA_TYPE, RegisterAndEditActivity.EXTRA_REGISTER).navigation();
        return Backend.startNext();
    }
}
