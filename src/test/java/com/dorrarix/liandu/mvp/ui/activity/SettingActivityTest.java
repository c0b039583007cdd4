/*
 * Covers the settings screen, reached either from the account tab or through the ARouter path
 * "/public/setting". It checks the title and version, the about link, the push switches and their
 * effect on JPushHelper's tags and alias, what a guest sees, and the manual version check. setUp
 * starts the backend, grants storage permissions and resets JPushHelper's static pendingTags and
 * pendingAlias. Being static, these fields would otherwise keep values between tests. Push state
 * is read by calling getAllTags or getAlias, idling the main looper, then reading the matching
 * pending field.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.util.JPushHelper;
import com.google.gson.JsonPrimitive;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Robolectric's application, used to sign in, grant permissions and read the intents of
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.server();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Reset to null so that an assertion sees only what this test's own query returned.
        JPushHelper.pendingTags = null;
        JPushHelper.pendingAlias = null;
    }

    /** Runs what the last clicks left queued (ButterKnife re-enables clicks through a posted task). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 我的 → 设置 shows the version, and 关于 opens the about page. */
    @Test
    public void aboutPageFromAccountTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(3).performClick();
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity setting = Backend.startNext();
        assertEquals("设置", ((TextView) setting.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());

        setting.findViewById(R.id.ll_about).performClick();
        // getNextStartedActivity consumes the intent that the about row started; the page URL
        // travels in its EXTRA_URL extra.
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("https://www.newsapp.example/app/about", about.getStringExtra("EXTRA_URL"));
    }

    /** The switches show the device's push tags and alias, and a press changes them. */
    @Test
    public void pushSwitchesChangeTagsAndAlias() {
        // signIn returns the user id, which the alias must later equal as a string.
        int user = Backend.signIn(app, "j08-switches@example.com");
        // initPush, followed by an idle, sets the device's tags and alias before the screen is
        // opened, so all three switches start checked.
        JPushHelper.initPush(app);
        shadowOf(Looper.getMainLooper()).idle();

        SettingActivity setting = openSettings();
        assertTrue(sw(setting, R.id.sw_new).isChecked() && sw(setting, R.id.sw_media).isChecked());
        assertTrue(sw(setting, R.id.sw_subscription).isChecked());
        // Pressing the new and subscription switches turns both off, and a reopened screen reads
        // the same state back.
        press(sw(setting, R.id.sw_new));
        press(sw(setting, R.id.sw_subscription));

        JPushHelper.getAllTags(app);
        JPushHelper.getAlias(app);
        shadowOf(Looper.getMainLooper()).idle();
        // With new and subscription off, only TAG_MEDIA is left among the tags. The subscription
        // switch is checked through the alias instead.
        assertEquals(Collections.singleton(JPushHelper.TAG_MEDIA), JPushHelper.pendingTags);
        setting = openSettings();
        assertFalse(sw(setting, R.id.sw_new).isChecked() || sw(setting, R.id.sw_subscription).isChecked());
        assertTrue(sw(setting, R.id.sw_media).isChecked());

        // Turning subscription back on sets the alias to the signed-in user's id, read back
        // through getAlias.
        press(sw(setting, R.id.sw_subscription));
        JPushHelper.getAlias(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(user), JPushHelper.pendingAlias);
    }

    /** A guest has no subscription switch; a switch set by the screen, not pressed, changes nothing. */
    @Test
    public void guestSwitchesAndUnpressedChanges() {
        SettingActivity setting = openSettings();
        // No one signs in here, so both the subscription row and the logout button are GONE.
        assertEquals(View.GONE, setting.findViewById(R.id.ll_subscription).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.btn_logout).getVisibility());

        // setChecked without the pressed state is a change made by code, not a tap, so the tag
        // query afterwards still returns an empty set.
        sw(setting, R.id.sw_new).setChecked(true);
        JPushHelper.getAllTags(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptySet(), JPushHelper.pendingTags);
    }

    /** From 设置 → 版本: a newer version is offered; otherwise the user is told the app is current. */
    @Test
    public void manualVersionCheck() {
        SettingActivity setting = openSettings();
        // By default the backend offers v1.1.0, and the update dialog shows it. The dialog is
        // found and read with MainActivityTest's helpers.
        setting.findViewById(R.id.ll_versions).performClick();
        assertEquals("发现新版本v1.1.0", MainActivityTest.text(MainActivityTest.awaitUpdateDialog(setting), R.id.tv_vname));

        // withVersion runs the block with the backend's "vcode" set to 1, so the check ends in the
        // "当前为最新版本" toast instead of a dialog.
        MainActivityTest.withVersion(() -> {
            SettingActivity again = openSettings();
            again.findViewById(R.id.ll_versions).performClick();
            Backend.await("the toast", () -> "当前为最新版本".equals(ShadowToast.getTextOfLatestToast()));
        }, "vcode", new JsonPrimitive(1));
    }

    private static SettingActivity openSettings() {
        // Navigates by the router path, so the screen opens without going through the main
        // screen's tabs.
        ARouter.getInstance().build("/public/setting").navigation();
        return Backend.startNext();
    }

    private static Switch sw(SettingActivity setting, int id) {
        return setting.findViewById(id);
    }

    /** A tap: the switch is pressed while it flips, as under a finger. */
    private static void press(Switch view) {
        // The screen acts only on a pressed switch, as the guest test shows, so the press is held
        // across performClick. Idling afterwards runs the push calls the click queued.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
