/*
 * Tests the subscriptions screen, opened from the main screen's fourth tab. It lists the users the
 * logged-in user subscribes to, newest subscription first. A long press opens a confirmation
 * dialog for unsubscribing, and a tap opens a user page only when that user is an author.
 * Subscriptions are created directly in the server state before the screen opens, and
 * openMySubscriptions waits for the first rows.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySubscribeActivityTest {
    private final StubState state = Backend.server().state();

    @Test
    public void mySubscriptionsListAndUnsubscribeByLongPress() {
        int me = Backend.logIn("j39-list@example.com");
        int first = state.addUser("j39-first@example.com", "pass12345", "j39 first").id;
        int second = state.addUser("j39-second@example.com", "pass12345", "j39 second").id;
        state.subscribe(me, first);
        state.subscribe(me, second);

        MySubscribeActivity screen = openMySubscriptions();
        View root = screen.getWindow().getDecorView();
        assertEquals("我的订阅", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The user subscribed to second is listed first, so row 0 below is that user.
        assertEquals("[j39 second, j39 first]", texts(root, R.id.tv_nickname).toString());

        // Long-pressing row 0 targets the second user. Confirming must remove them from both the
        // list and the server state.
        Backend.shown(root, R.id.ll_item).get(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("取消订阅？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_affirm).performClick();
        // The list reloads asynchronously, so the test waits until one row remains.
        Backend.await("the unsubscription", () -> texts(root, R.id.tv_nickname).size() == 1);
        assertEquals("取消订阅成功", ShadowToast.getTextOfLatestToast());
        assertFalse(state.subscribed(me, second));
    }

    @Test
    public void tapOpensTheAuthorPageOnlyForAnAuthor() {
        int me = Backend.logIn("j39-tap@example.com");
        int reader = state.addUser("j39-reader@example.com", "pass12345", "j39 reader").id;
        int author = state.makeAuthor(state.addUser("j39-author@example.com", "pass12345", "j39 author").id, 2).id;
        state.subscribe(me, reader);
        state.subscribe(me, author);
        View root = openMySubscriptions().getWindow().getDecorView();

        // Row 1 is the reader, who was subscribed to first. Tapping a user who is not an author
        // starts nothing.
        Backend.shown(root, R.id.ll_item).get(1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Backend.shown(root, R.id.ll_item).get(0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserDetailsActivity.class.getName(), page.getComponent().getClassName());
        // The author page intent must carry the id returned for the user made an author.
        assertEquals(author, page.getIntExtra(UserDetailsActivity.EXTRA_AUTHORID, 0));
    }

    /** "我的" tab → 我的订阅; waits for the first rows. */
    private static MySubscribeActivity openMySubscriptions() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(3).performClick();
        main.findViewById(R.id.ll_subscription).performClick();
        MySubscribeActivity screen = Backend.startNext();
        // Rows load asynchronously, so the test returns only once a nickname is visible.
        Backend.await("my subscriptions", () -> !texts(screen.getWindow().getDecorView(), R.id.tv_nickname).isEmpty());
        return screen;
    }
}
