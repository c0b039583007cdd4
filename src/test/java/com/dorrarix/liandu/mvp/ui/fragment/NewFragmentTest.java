/*
 * Robolectric tests drive the developer tab of the main screen. openPlayground builds
 * MainActivity, clicks the last bottom-navigation item and returns the NewFragment, after clearing
 * the services and toasts the main screen itself produced. tap clicks a button by id and then runs
 * the main looper so the work the click posted completes. screenOpenedBy adds popping the next
 * started activity intent to that. The first test walks the buttons it names; the second makes the
 * carousel request fail a set number of times and reads the INFO log and the latest toast for the
 * outcome.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.app.service.DownLoadService;
import com.dorrarix.liandu.app.service.JobWakeUpService;
import com.dorrarix.liandu.mvp.ui.activity.CommentListActivity;
import com.dorrarix.liandu.mvp.ui.activity.ImageActivity;
import com.dorrarix.liandu.mvp.ui.activity.LinearActivity;
import com.dorrarix.liandu.mvp.ui.activity.LoginActivity;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.mvp.ui.activity.RefreshLoadActivity;
import com.dorrarix.liandu.mvp.ui.activity.SearchActivity;
import com.dorrarix.liandu.mvp.ui.activity.Web2Activity;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The developer playground, the main screen's last tab (开发). */
@RunWith(RobolectricTestRunner.class)
public class NewFragmentTest {
    /**
     * The application whose Robolectric shadow records started activities and services; each check
     * pops from those records to learn what a tap started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each button opens its demo screen, route, dialog or service; 轮播 loads the carousels. */
    @Test
    public void playgroundButtonsOpenTheirScreens() {
        NewFragment playground = openPlayground();
        tap(playground, R.id.bt_recyclerview);
        // The activity the tap started comes back from Backend.startNext as a LinearActivity, and
        // the test reads the first three rows of its recycler view.
        LinearActivity list = Backend.startNext();
        assertEquals(Arrays.asList("A", "B", "C"), Backend.texts(list.findViewById(R.id.recycler_view), R.id.text).subList(0, 3));
        assertEquals(RefreshLoadActivity.class.getName(), screenOpenedBy(playground, R.id.bt_refresh));
        assertEquals(CommentListActivity.class.getName(), screenOpenedBy(playground, R.id.bt_comment));
        assertEquals(LoginActivity.class.getName(), screenOpenedBy(playground, R.id.bt_login));
        assertEquals(SearchActivity.class.getName(), screenOpenedBy(playground, R.id.bt_search));
        assertEquals(ImageActivity.class.getName(), screenOpenedBy(playground, R.id.bt_web));
        assertEquals(MainActivity.class.getName(), screenOpenedBy(playground, R.id.bt_push));
        // bt_rout opens the web demo with no URL
        assertEquals(Web2Activity.class.getName(), screenOpenedBy(playground, R.id.bt_rout));
        // Built with no intent extras, the web demo must get through create, start and resume
        // without a URL; any exception there fails the test.
        Robolectric.buildActivity(Web2Activity.class).setup();

        // Each getNextStartedService call removes the intent it returns, so each of the two checks
        // sees only the service its own tap started; openPlayground emptied the queue beforehand.
        tap(playground, R.id.bt_job);
        assertEquals(JobWakeUpService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        tap(playground, R.id.bt_download);
        assertEquals(DownLoadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Dismissing each dialog is what makes the check meaningful: if a later button showed
        // nothing, getLatestDialog would still return the dismissed dialog, isShowing would be
        // false and the test would fail.
        for (int dialog : new int[]{R.id.bt_dialog, R.id.bt_dialog1, R.id.bt_dialog2}) {
            tap(playground, dialog);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }

        tap(playground, R.id.bt_carousel);
        // the seed holds two carousels
        Backend.await("the carousel list", () -> infoLogs().contains("size=>>2"));
    }

    /**
     * 轮播: a failed request is tried again three times, 2 s apart; only when all fail does the
     * error reach HttpErrorListener, which tells the user what went wrong.
     */
    @Test
    public void carouselRetriesThenShowsTheServerError() {
        NewFragment playground = openPlayground();
        // StubServer.takeFailure counts this down once per request to /carousel. With 2, the first
        // try and the first retry get HTTP 500 and the second retry returns the two carousels, so
        // no toast should appear.
        Backend.server().failNext("/carousel", 500, 2);
        tap(playground, R.id.bt_carousel);
        Backend.await("the carousels after two retries", () -> infoLogs().contains("size=>>2"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // With 4, the first try and all three retries fail, so the error reaches the user as a
        // toast. No second size=>>2 line is logged, which the count of 1 below checks.
        Backend.server().failNext("/carousel", 500, 4);
        tap(playground, R.id.bt_carousel);
        Backend.await("the error message", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("服务器发生错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, infoLogs().stream().filter("size=>>2"::equals).count());
    }

    /** The main screen's last tab, 开发. */
    private static NewFragment openPlayground() {
        // Called only for its side effect, before the main screen is built; the returned server is
        // not used here.
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_bottom_navigation);
        // The last child of the bottom navigation bar is the 开发 tab. Clicking it and idling the
        // main looper lets the tab switch finish before the fragment is looked up.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // forget what the main screen itself started and said
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }
        // Robolectric removes each intent getNextStartedService returns, so the empty loop above
        // drains the queue. Resetting toasts is what lets carouselRetriesThenShowsTheServerError
        // assert that no toast appeared after its retries succeeded.
        ShadowToast.reset();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewFragment) {
                return (NewFragment) fragment;
            }
        }
        // Reached only when none of the activity's fragments is a NewFragment.
        throw new AssertionError("no 开发 tab");
    }

    private static void tap(NewFragment playground, int button) {
        playground.getView().findViewById(button).performClick();
        // Idling runs what the click posted, such as starting an activity or showing a dialog,
        // before the caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String screenOpenedBy(NewFragment playground, int button) {
        tap(playground, button);
        // getNextStartedActivity removes the intent it returns, so each call sees the activity
        // this tap started rather than an earlier one.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (button == R.id.bt_push) {
            // Only the push button carries an extra to check. The -1 default makes a missing
            // EXTRA_ACTION fail against the expected 1.
            assertEquals(1, next.getIntExtra(MainActivity.EXTRA_ACTION, -1));
        }
        return next.getComponent().getClassName();
    }

    private static List<String> infoLogs() {
        // The messages of every log entry tagged INFO so far; the carousel checks look for the
        // line size=>>2 among them.
        return ShadowLog.getLogsForTag("INFO").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
