/*
 * Tests the flash-news tab, bottom tab 1, whose fragment is found by the tag main_tab_1. It checks
 * the timeline rows, their date headers and colours, paging to the end, refresh by pulling down or
 * by AppNavigator action 9, and the vote rules: login is required, a vote can move to the other
 * side, and a second vote on the same side is taken back. Each test changes the stub's StubState
 * through the state field and then reads the list. row is what most steps go through: it scrolls
 * until a row with the wanted prefix is shown, so calls after it see that row bound. counts,
 * pullDown, topBar and shownText build on the same RecyclerView.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import static com.dorrarix.liandu.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.activity.DialogLoginActivity;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FreshFragmentTest {
    /**
     * JUnit makes a new instance per test, so each test gets the StubState from Backend.server()
     * before its activity is built.
     */
    private final StubState state = Backend.server().state();

    @Test
    public void flashTabShowsTheTimelineAndPagesToItsEnd() {
        RecyclerView list = openFlashTab();
        // the date bar over the list shows the day of the first item, as that item's group header does
        String day = text(Backend.shown(list, R.id.rl_group).get(0), R.id.tv_top_time);
        // The day is used as the failure message. The pattern has an optional 今天 or 昨天 prefix,
        // then a date such as 2024年01月05日, then 周 plus one character.
        assertTrue(day, day.matches("(今天 |昨天 )?\\d{4}年\\d{2}月\\d{2}日 周."));
        assertEquals(day, text(topBar(list), R.id.tv_top_time));
        StubState.Flash first = state.flashNews(1);
        View row = row(list, "【星链通完成第 100 万个区块】");
        TextView content = row.findViewById(R.id.tv_content);
        assertEquals("【星链通完成第 100 万个区块】星链通主网今日完成第 100 万个区块, 平均出块时间 3 秒。", content.getText().toString());
        // The row's time is createdAt formatted as HH:mm in the default time zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(first.createdAt)), text(row, R.id.tv_time));
        // The shown count is the seeded base plus the users in the voter set; for example a base
        // of 10 and two voters shows "12".
        assertEquals(String.valueOf(first.agree + first.agreed.size()), text(row, R.id.tv_agree));
        assertEquals(String.valueOf(first.oppose + first.opposed.size()), text(row, R.id.tv_oppose));
        // important items are orange, the others dark
        assertEquals(color(R.color.color_ff893c), content.getCurrentTextColor());
        assertEquals(color(R.color.color_333333),
                ((TextView) row(list, "【某交易所上线储备证明页面】").findViewById(R.id.tv_content)).getCurrentTextColor());

        // the seed's oldest item is on the second page; after it the list says there is no more
        row(list, "【跨链桥安全联盟成立】");
        // Each round scrolls down one list height and then checks whether the 没有更多了 footer is
        // visible.
        Backend.await("the end of the timeline", () -> {
            list.scrollBy(0, list.getHeight());
            return shownText(list, "没有更多了");
        });
    }

    @Test
    public void pullingDownOrAction9PutsNewerItemsOnTop() {
        RecyclerView list = openFlashTab();
        // The count before the refresh; each refresh below should add exactly one item.
        int before = list.getAdapter().getItemCount();
        state.addFlashNews("j45-newer", "j45 content");
        pullDown(list);
        // Top rows show the title in brackets followed by the content, as built from
        // addFlashNews's two arguments.
        Backend.await("the newer item on top", () -> Backend.texts(list, R.id.tv_content).get(0).equals("【j45-newer】j45 content"));
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // The update notice sits in the list's parent layout, not in the list itself.
        assertEquals("已为您更新1条数据", text((View) list.getParent(), R.id.tv_notification_txt));

        // action 9 (posted after a login) refreshes the same way
        state.addFlashNews("j45-action", "j45 action content");
        AppNavigator.postAction(9);
        Backend.await("the item after action 9", () -> Backend.texts(list, R.id.tv_content).get(0).equals("【j45-action】j45 action content"));
        // Two items added in all, one per refresh, so nothing already shown was duplicated.
        assertEquals(before + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void votesNeedLoginMoveBetweenSidesAndASecondVoteUndoes() {
        RecyclerView guestList = openFlashTab();
        // A guest's vote is not sent; instead the tap starts DialogLoginActivity.
        row(guestList, "【原点账本发布企业版】").findViewById(R.id.ll_oppose).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogLoginActivity.class.getName(), login.getComponent().getClassName());

        int me = Backend.logIn("j46-rules@example.com");
        // A new flash tab is opened after logging in so its rows belong to the logged-in user.
        RecyclerView list = openFlashTab();
        // Item 5 is the row whose title is 【原点账本发布企业版】; its base counts plus voters give the
        // starting numbers.
        StubState.Flash flash = state.flashNews(5);
        int agree = flash.agree + flash.agreed.size();
        int oppose = flash.oppose + flash.opposed.size();
        String title = "【原点账本发布企业版】";

        row(list, title).findViewById(R.id.ll_agree).performClick();
        // counts reads "agree/oppose"; with a starting 4/1, agreeing should give "5/1".
        Backend.await("the agree", () -> counts(list, title).equals((agree + 1) + "/" + oppose));
        assertTrue(flash.agreed.contains(me));
        // The agree count turns grey after this user's agree vote is counted.
        assertEquals(color(R.color.color_aaaaaa), ((TextView) row(list, title).findViewById(R.id.tv_agree)).getCurrentTextColor());
        // opposing moves the vote over
        row(list, title).findViewById(R.id.ll_oppose).performClick();
        // Moving the vote lowers agree back to its start and raises oppose by one, so for 4/1 the
        // row reads "4/2".
        Backend.await("the oppose", () -> counts(list, title).equals(agree + "/" + (oppose + 1)));
        assertFalse(flash.agreed.contains(me));
        assertTrue(flash.opposed.contains(me));
        // opposing again: the server answers 400100 and the vote is taken back
        row(list, title).findViewById(R.id.ll_oppose).performClick();
        Backend.await("the undo", () -> counts(list, title).equals(agree + "/" + oppose));
        assertFalse(flash.opposed.contains(me));
        // After the undo the oppose count is back to the darker colour.
        assertEquals(color(R.color.color_222222), ((TextView) row(list, title).findViewById(R.id.tv_oppose)).getCurrentTextColor());
    }

    private static RecyclerView openFlashTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(1).performClick();
        // Runs the fragment switch posted by the tab click before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        FreshFragment fresh = (FreshFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        RecyclerView list = fresh.getView().findViewById(R.id.list);
        // Returns once at least one row's content text is bound.
        Backend.await("the first page of flash news", () -> !Backend.texts(list, R.id.tv_content).isEmpty());
        return list;
    }

    /** The shown row whose text starts with the prefix, scrolling down to it. */
    private static View row(RecyclerView list, String prefix) {
        // A one-element array lets the lambda hand its result out, since captured locals must be
        // effectively final.
        View[] found = new View[1];
        Backend.await("the row " + prefix, () -> {
            for (View content : Backend.shown(list, R.id.tv_content)) {
                if (((TextView) content).getText().toString().startsWith(prefix)) {
                    // The matched view is the content TextView; findContainingItemView returns the
                    // whole row that holds it.
                    found[0] = list.findContainingItemView(content);
                    return true;
                }
            }
            // Not found yet, so the list scrolls half a screen and the next round looks again; the
            // wait ends only when the prefix is shown.
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
        return found[0];
    }

    /** The fragment's floating date bar (the rows have their own rl_group headers). */
    private static View topBar(RecyclerView list) {
        // Only the direct children of the list's parent are searched, so the rl_group headers
        // inside rows are never returned.
        ViewGroup layout = (ViewGroup) list.getParent();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getId() == R.id.rl_group) {
                return layout.getChildAt(i);
            }
        }
        throw new AssertionError("no date bar");
    }

    /**
     * Goes through row, so it scrolls to the row and rereads it fresh on each call; this lets a
     * wait repeat it until the numbers change.
     */
    private static String counts(RecyclerView list, String prefix) {
        View row = row(list, prefix);
        return text(row, R.id.tv_agree) + "/" + text(row, R.id.tv_oppose);
    }

    /** Drags the list down from its top and lets go, as a user pulls to refresh. */
    private static void pullDown(RecyclerView list) {
        list.scrollToPosition(0);
        // the header folds away a moment after the last refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // All events share the down time t. The drag presses at y 100, moves in twelve steps from
        // 150 to 700, and releases at 700 at t+800, a 600 px pull over 800 ms.
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 700; y += 50) {
            list.onTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; a subtree that
     * is not shown is skipped whole.
     */
    private static boolean shownText(View root, String text) {
        if (!root.isShown()) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shownText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }
}
