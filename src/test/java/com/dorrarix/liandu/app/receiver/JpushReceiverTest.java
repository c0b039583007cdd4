/*
 * Sends the push service's notification-opened broadcast with different JSON extras and checks
 * what the app's receiver starts. open sends the broadcast and idles the main looper, so the
 * receiver has acted before the test reads the queue of started activities. Each
 * getNextStartedActivity call then takes the single intent that one broadcast produced. Type 2
 * opens the main screen on tab 1 with a refresh flag. Type 1 opens an article when the url extra
 * is the text "null" and a web page otherwise, and type 3 opens event details. Extras that lack
 * fields or are not JSON start nothing.
 */
package com.dorrarix.liandu.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.mvp.ui.activity.DetailsActivity;
import com.dorrarix.liandu.mvp.ui.activity.EventsDetailsActivity;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.mvp.ui.activity.WebActivity;
import com.dorrarix.liandu.mvp.ui.fragment.FreshFragment;
import android.support.v4.app.Fragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        Backend.server();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A flash-news notification opens the main screen on its 快讯 tab. */
    @Test
    public void flashNotificationOpensFlashTab() {
        open("{\"type\":2}");
        MainActivity main = Backend.startNext();
        assertEquals(1, main.getIntent().getIntExtra(MainActivity.EXTRA_ACTION, -1));
        assertTrue(main.getIntent().getBooleanExtra(MainActivity.EXTRA_REFRESH, false));
        // The last visible fragment in the manager's list is taken as the shown tab; if none is
        // visible, shown stays null.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        assertEquals(FreshFragment.class, shown.getClass());
    }

    /** A news item without a link opens its article, one with a link opens the page, an event its details; bad extras open nothing. */
    @Test
    public void notificationTypes() {
        open("{\"type\":1,\"url\":\"null\",\"mediaid\":7}");
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), article.getComponent().getClassName());
        // The mediaid 7 from the extra is passed on, and the article link below is built from it
        // because the url extra is the literal text "null".
        assertEquals(7, article.getIntExtra("EXTRA_MEDIAID", 0));
        assertEquals("https://www.newsportal.example/app/news/7", article.getStringExtra("EXTRA_URL"));

        open("{\"type\":1,\"url\":\"https://www.newsportal.example/app/page\",\"mediaid\":7}");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Here the url extra is passed through unchanged, and the web page opens instead of the
        // article.
        assertEquals("https://www.newsportal.example/app/page", page.getStringExtra("EXTRA_URL"));

        open("{\"type\":3,\"aid\":4}");
        Intent event = shadowOf(app).getNextStartedActivity();
        assertEquals(EventsDetailsActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(4, event.getIntExtra("aid", 0));

        // Two bad broadcasts are sent in a row: a type 1 extra with no url or mediaid, and text
        // that is not JSON. One null check covers both, because neither may leave an intent in the
        // queue.
        open("{\"type\":1}");
        open("not json");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The push service's broadcast for a tapped notification. */
    private void open(String extra) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.addCategory(app.getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
        app.sendBroadcast(intent);
        // Idling runs the queued broadcast delivery, so the receiver has acted before the caller
        // inspects started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
