/*
 * Exercises the author page opened through AppNavigator.openUserDetails: its header and articles,
 * subscribing and unsubscribing with a confirmation dialog, the guest log-in prompt, the mutual
 * label, and the notices for an author with no articles or an unknown id. Users, articles and
 * subscriptions are created directly in the backend's StubState. That state is captured in a field
 * whose initializer starts the server. Header views are looked up inside the list view, and text
 * joins every match with "|".
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    /**
     * JUnit builds a new instance for each test method, so this initializer starts the server
     * before every test.
     */
    private final StubState state = Backend.server().state();

    @Test
    public void authorPageShowsHeaderAndArticles() {
        int author = newAuthor("j38-page@example.com", 3);
        state.addArticle(0, author, "j38 older");
        state.addArticle(0, author, "j38 newer");
        // One fan subscribes, so the fans count reads "1".
        state.subscribe(state.addUser("j38-fan@example.com", "pass12345", "j38 fan").id, author);

        UserDetailsActivity screen = openAuthorPage(author);
        View list = screen.findViewById(R.id.list);
        Backend.await("the articles", () -> texts(list, R.id.tv_title).size() == 2);
        // Articles are listed newest first, so the one added later comes first.
        assertEquals("[j38 newer, j38 older]", texts(list, R.id.tv_title).toString());
        assertEquals("j38-page", text(list, R.id.tv_nickname));
        // No self-introduction was set, so the page's default text is shown.
        assertEquals("这个人很懒，什么都没留下", text(list, R.id.tv_selfIntro));
        assertEquals("2", text(list, R.id.tv_articleNum));
        assertEquals("1", text(list, R.id.tv_fansNum));
        // No one is logged in at this point.
        assertEquals("订阅", text(list, R.id.tv_state));
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subscribeThenUnsubscribeOnTheAuthorPage() {
        // Logged in before the page opens, so the button subscribes instead of asking the user to
        // log in.
        int me = Backend.logIn("j37-fan@example.com");
        int author = newAuthor("j37-author@example.com", 1);
        UserDetailsActivity screen = openAuthorPage(author);
        View list = screen.findViewById(R.id.list);
        Backend.await("the header", () -> "j37-author".equals(text(list, R.id.tv_nickname)));

        list.findViewById(R.id.tv_state).performClick();
        Backend.await("the subscription", () -> "订阅成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("已订阅", text(list, R.id.tv_state));
        assertTrue(state.subscribed(me, author));

        // Clicking the button of a subscribed author first opens the confirm dialog, and the
        // unsubscription is sent only after its affirm button.
        list.findViewById(R.id.tv_state).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("取消订阅？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_affirm).performClick();
        Backend.await("the unsubscription", () -> "取消订阅成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("订阅", text(list, R.id.tv_state));
        assertFalse(state.subscribed(me, author));
    }

    @Test
    public void subscribeButtonNeedsLoginShowsMutualAndIsHiddenOnMyOwnPage() {
        int author = newAuthor("j37-rules-author@example.com", 2);
        UserDetailsActivity guestView = openAuthorPage(author);
        // As a guest, the click starts DialogLoginActivity instead of subscribing.
        guestView.findViewById(R.id.list).findViewById(R.id.tv_state).performClick();
        assertEquals(DialogLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        int me = Backend.logIn("j37-rules-fan@example.com");
        // The author already subscribes to me, so subscribing back turns the label into "相互订阅".
        state.subscribe(author, me);
        View list = openAuthorPage(author).findViewById(R.id.list);
        Backend.await("the header", () -> "j37-rules-author".equals(text(list, R.id.tv_nickname)));
        list.findViewById(R.id.tv_state).performClick();
        Backend.await("the subscription", () -> "相互订阅".equals(text(list, R.id.tv_state)));

        View mine = openAuthorPage(me).findViewById(R.id.list);
        // On my own page the button is INVISIBLE, not GONE, so it still keeps its space in the
        // header.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_state).getVisibility());
    }

    @Test
    public void noArticlesOrAnUnknownAuthorShowTheirNotice() {
        View empty = openAuthorPage(newAuthor("j38-empty@example.com", 1)).findViewById(R.id.list);
        Backend.await("the empty notice", () -> "暂无相关数据".equals(text(empty, R.id.tv_empty)));

        // An id this test never created, so the page shows the error notice instead of the empty
        // one.
        View unknown = openAuthorPage(987654).findViewById(R.id.list);
        Backend.await("the error notice", () -> "网络不可用,暂无相关数据".equals(text(unknown, R.id.tv_empty)));
    }

    private int newAuthor(String email, int rank) {
        // The nickname is the email's part before '@', which the header assertions expect.
        int id = state.addUser(email, "pass12345", email.substring(0, email.indexOf('@'))).id;
        state.makeAuthor(id, rank);
        return id;
    }

    /** The route the feed's author row, my subscriptions and my fans take. */
    private static UserDetailsActivity openAuthorPage(int authorId) {
        AppNavigator.openUserDetails(authorId);
        return Backend.startNext();
    }

    private static String text(View root, int id) {
        // Joining every match with "|" makes a single match compare as its plain text.
        return String.join("|", texts(root, id));
    }
}
