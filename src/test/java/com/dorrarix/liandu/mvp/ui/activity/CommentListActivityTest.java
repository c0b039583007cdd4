/*
 * Tests the per-article comment list, which openComments reaches the way the article page's script
 * does. It opens the article, takes the platform WebView out of the Tencent wrapper, and calls
 * onMoreComment on the JsBridge registered as "listener". Each test seeds users, an article and
 * comments in the stub state first, then waits on the rendered rows. They cover ordering with the
 * count in the title, paging to the end followed by a refresh that adds only newer comments, and
 * posting through the editor dialog with its empty-input and 500-character checks.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import com.dorrarix.liandu.util.AppNavigator;
import com.dorrarix.liandu.util.JsBridge;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    /** The article page's "more comments" opens its comments, newest first, with the count in the title. */
    @Test
    public void articleCommentsShowNewestFirstWithCount() {
        StubState state = Backend.server().state();
        int ann = state.addUser("j34-ann@example.com", "pass12345", "j34 Ann").id;
        int ben = state.addUser("j34-ben@example.com", "pass12345", "j34 Ben").id;
        StubState.Article article = state.addArticle(0, 5, "j34 article");
        state.addComment(ann, article.id, 0, "j34 first");
        // Ben's comment is added second, so newest-first order puts it, and his nickname, at index
        // 0.
        state.addComment(ben, article.id, 0, "j34 second");

        CommentListActivity screen = openComments(article.id);
        Backend.await("the comments", () -> Backend.texts(list(screen), R.id.tv_content).size() == 2);
        assertEquals("评论（2）", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("j34 second", "j34 first"), Backend.texts(list(screen), R.id.tv_content));
        assertEquals(Arrays.asList("j34 Ben", "j34 Ann"), Backend.texts(list(screen), R.id.tv_nickname));
    }

    /** Paging and refresh: 10 a page up to "no more"; a refresh adds only newer comments, on top. */
    @Test
    public void pagesToTheEndAndRefreshAddsOnlyNewerOnTop() {
        StubState state = Backend.server().state();
        int ann = state.addUser("j34-pager@example.com", "pass12345", "j34 Pager").id;
        StubState.Article article = state.addArticle(0, 5, "j34 long thread");
        // Twelve comments: with ten a page, c12 down to c3 arrive first, and c2 and c1 need a
        // second page.
        for (int i = 1; i <= 12; i++) {
            state.addComment(ann, article.id, 0, "j34 c" + i);
        }
        CommentListActivity screen = openComments(article.id);
        XRecyclerView list = list(screen);
        Backend.await("the first page", () -> Backend.texts(list, R.id.tv_content).contains("j34 c12"));
        assertEquals("评论（12）", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Each poll scrolls further down to reach the load-more point, until the oldest comment,
        // c1, is on screen.
        Backend.await("the last page", () -> {
            list.scrollBy(0, 10000);
            return Backend.texts(list, R.id.tv_content).contains("j34 c1");
        });
        // The end marker has no id, so it is searched by its text among shown views whose id is
        // View.NO_ID.
        Backend.await("the end of the list", () -> Backend.shown(list, View.NO_ID).stream()
                .anyMatch(v -> v instanceof TextView && "没有更多了".equals(((TextView) v).getText().toString())));

        state.addComment(ann, article.id, 0, "j34 c13");
        // The list is returned to its top before refreshing, so the rows read below start at the
        // first item.
        list.scrollToPosition(0);
        list.refresh();
        Backend.await("the newer comment", () -> Backend.texts(list, R.id.tv_content).contains("j34 c13"));
        List<String> shown = Backend.texts(list, R.id.tv_content);
        assertEquals("j34 c13", shown.get(0));
        assertEquals("j34 c12", shown.get(1));
        // One comment was added since the last load, which gives the "1" in the refresh notice.
        assertEquals("已为您更新1条数据", ((TextView) screen.findViewById(R.id.tv_notification_txt)).getText().toString());
    }

    /** From the comment list: the posted comment comes back on top; empty and over-long input are held back. */
    @Test
    public void postedCommentAppearsOnTopAndInputIsChecked() {
        StubState state = Backend.server().state();
        int me = Backend.logIn("j35-lister@example.com");
        StubState.Article article = state.addArticle(0, 5, "j35 list article");
        state.addComment(state.addUser("j35-other@example.com", "pass12345", "j35 Other").id, article.id, 0, "j35 earlier");
        CommentListActivity screen = openComments(article.id);
        XRecyclerView list = list(screen);
        Backend.await("the comments", () -> Backend.texts(list, R.id.tv_content).contains("j35 earlier"));

        screen.findViewById(R.id.btn_comment).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText content = editor.findViewById(R.id.et_content);
        // Input made only of spaces and a newline counts as empty.
        content.setText(" \n ");
        editor.findViewById(R.id.tv_save).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // 500 characters fill the limit; the appended "y" is expected to be dropped, leaving the
        // text unchanged and the counter at 500/500.
        char[] full = new char[500];
        Arrays.fill(full, 'x');
        content.setText(new String(full));
        content.setSelection(500);
        content.append("y");
        assertEquals(new String(full), content.getText().toString());
        assertEquals("500/500", ((TextView) editor.findViewById(R.id.tv_number)).getText().toString());

        content.setText("j35 from the list");
        editor.findViewById(R.id.tv_save).performClick();
        Backend.await("the posted comment", () -> Backend.texts(list, R.id.tv_content).contains("j35 from the list"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("j35 from the list", Backend.texts(list, R.id.tv_content).get(0));
        // Checks that the server kept the post for this user and article, not only that the list
        // shows it.
        assertTrue(state.comments().stream().anyMatch(c -> c.userId == me && c.mediaId == article.id));
    }

    /** Opens the article page and lets its script ask for more comments, as the page's link does. */
    private static CommentListActivity openComments(int mediaId) {
        AppNavigator.openNewsDetails(mediaId, "");
        DetailsActivity article = Backend.startNext();
        // getView yields the android.webkit.WebView inside the Tencent wrapper; Robolectric's
        // shadow on that view holds the registered JavaScript interfaces.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) article.findViewById(R.id.web_view)).getView();
        ((JsBridge) shadowOf(web).getJavascriptInterface("listener")).onMoreComment(mediaId);
        return Backend.startNext();
    }

    private static XRecyclerView list(CommentListActivity screen) {
        return screen.findViewById(R.id.list);
    }
}
