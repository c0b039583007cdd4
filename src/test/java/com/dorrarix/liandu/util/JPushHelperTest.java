/*
 * Robolectric tests start WelcomeActivity and check what JPushHelper records for push
 * registration. Once tags and alias are set it stores flags in SPUtils, and on a later start it
 * fills the static pendingTags and pendingAlias. A signed-in user gets the tags media and news
 * plus an alias equal to the user id; a guest gets the tags only.
 */
package com.dorrarix.liandu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.blankj.utilcode.util.SPUtils;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.mvp.ui.activity.WelcomeActivity;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearPushState() {
        Backend.server();
        // These are static fields, so they are cleared before each test; otherwise a value left by
        // an earlier test could pass the read-back checks.
        JPushHelper.pendingTags = null;
        JPushHelper.pendingAlias = null;
    }

    @After
    public void idle() {
        // Runs whatever the test left posted on the main looper before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The welcome screen registers the default tags and the user's alias; the next start reads them back. */
    @Test
    public void welcomeRegistersTagsAndAlias() {
        int user = Backend.signIn(app, "j06-alias@example.com");
        startWelcome();
        assertTrue(SPUtils.getInstance().getBoolean(JPushHelper.KEY_TAGS_SET, false));
        assertTrue(SPUtils.getInstance().getBoolean(JPushHelper.KEY_ALIAS_SET, false));

        // Clearing them before the second start means the values checked next come from that start
        // reading the registration back.
        JPushHelper.pendingTags = null;
        JPushHelper.pendingAlias = null;
        startWelcome();
        assertEquals(new HashSet<>(Arrays.asList("media", "news")), JPushHelper.pendingTags);
        // signIn's returned id, as text, is the alias expected.
        assertEquals(String.valueOf(user), JPushHelper.pendingAlias);
    }

    /** A guest gets the tags but no alias. */
    @Test
    public void guestGetsTagsOnly() {
        startWelcome();
        assertTrue(SPUtils.getInstance().getBoolean(JPushHelper.KEY_TAGS_SET, false));
        assertFalse(SPUtils.getInstance().getBoolean(JPushHelper.KEY_ALIAS_SET, false));
        // Asking for the alias as a guest must still leave pendingAlias null once the looper has
        // run.
        JPushHelper.getAlias(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(JPushHelper.pendingAlias);
    }

    private static void startWelcome() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
