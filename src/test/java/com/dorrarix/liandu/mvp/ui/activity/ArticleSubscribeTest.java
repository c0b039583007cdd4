/*
 * Exercises the subscribe button in the article page's author header against the stub server. It
 * creates a reader, an author and an article in the shared stub state, opens the article, then
 * subscribes and unsubscribes. After each step it checks both the button label and the server's
 * record. Unsubscribing goes through a confirmation dialog, so the steps must run in order:
 * subscribe, tap again to open the dialog, confirm.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the article header (the article page itself is in DetailsActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ArticleSubscribeTest {

    @Test
    public void subscribeThenUnsubscribeFromTheArticleHeader() {
        StubState state = Backend.server().state();
        int me = Backend.logIn("j37-reader@example.com");
        // The author is built from a freshly added user, so the header name can be matched against
        // the "j37 writer" display name given here.
        int author = state.makeAuthor(state.addUser("j37-writer@example.com", "pass12345", "j37 writer").id, 2).id;
        StubState.Article article = state.addArticle(0, author, "j37 article");

        AppNavigator.openNewsDetails(article.id, article.title);
        DetailsActivity screen = Backend.startNext();
        TextView button = screen.findViewById(R.id.tv_state);
        TextView name = screen.findViewById(R.id.tv_title);
        // Before the header loads and before any scroll, the subscribe button is not on screen.
        assertFalse(button.isShown());
        Backend.await("the author header", () -> "j37 writer".equals(name.getText().toString()));
        // the header with 订阅 shows once the article is scrolled down
        screen.findViewById(R.id.web_view).scrollTo(0, 1000);
        assertTrue(button.isShown());
        assertEquals("订阅", button.getText().toString());

        button.performClick();
        // The request completes asynchronously; the toast marks its end, after which both the
        // label and the stub state are checked.
        Backend.await("the subscription", () -> "订阅成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("已订阅", button.getText().toString());
        assertTrue(state.subscribed(me, author));

        // A second tap on a subscribed button does not unsubscribe at once; it opens a dialog
        // whose affirm view must be clicked.
        button.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("取消订阅？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_affirm).performClick();
        Backend.await("the unsubscription", () -> "取消订阅成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("订阅", button.getText().toString());
        assertFalse(state.subscribed(me, author));
    }
}
