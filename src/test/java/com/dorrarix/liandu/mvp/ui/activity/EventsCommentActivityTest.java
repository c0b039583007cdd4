/*
 * Robolectric tests for an event's comment list and its comment editor, reached as a user would:
 * event details route, then the comment link. The tests seed users, events and comments into the
 * shared StubState and check both the screen and the stored comments. openComments waits until the
 * list has settled, showing either the empty view or at least one comment. openEditor taps the
 * comment button and takes the latest dialog. Posting trims the text, adds it at the top and
 * stores it under the event. Writing while logged out opens the login gate, and blank or overlong
 * text never reaches the server.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventsCommentActivityTest {
    /**
     * The state comes from the shared server, so each test seeds its own users and events with
     * distinct names instead of relying on an empty store.
     */
    private final StubState state = Backend.server().state();

    /** An event's comments, then writing one: it is stored with the event and shows on top. */
    @Test
    public void commentsListAndPostingOne() {
        // A second account writes the existing comment, so the list holds one entry that is not
        // the signed-in user's.
        int other = state.addUser("j53-other@example.com", "pass12345", "j53 other").id;
        int aid = state.addEvent("j53 event", 1).id;
        state.addComment(other, 0, aid, "j53 first words");
        Backend.signIn(RuntimeEnvironment.getApplication(), "j53-post@example.com");
        EventsCommentActivity screen = openComments(aid);
        // The title carries the comment count in parentheses, one here for the seeded comment.
        assertEquals("评论（1）", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("[j53 first words]", texts(screen.getWindow().getDecorView(), R.id.tv_content).toString());

        Dialog editor = openEditor(screen);
        ((EditText) editor.findViewById(R.id.et_content)).setText("  j53 my words  ");
        // The counter counts raw characters: two leading spaces, the 12 characters of the words
        // and two trailing spaces give 16.
        assertEquals("16/500", ((TextView) editor.findViewById(R.id.tv_number)).getText().toString());
        editor.findViewById(R.id.tv_save).performClick();
        // The post is asynchronous, so the test waits until the list grows from one entry to two.
        Backend.await("the new comment", () -> texts(screen.getWindow().getDecorView(), R.id.tv_content).size() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Index 0 is the newest comment, and its text is stored and shown trimmed of the
        // surrounding spaces.
        assertEquals("j53 my words", texts(screen.getWindow().getDecorView(), R.id.tv_content).get(0));
        assertTrue(state.comments().stream().anyMatch(c -> c.aid == aid && c.content.equals("j53 my words")));
    }

    /** Writing needs a login; blank text is refused; the editor keeps at most 500 characters. */
    @Test
    public void writingNeedsLoginAndNonBlankTextOfAtMost500Characters() {
        int aid = state.addEvent("j53 checks", 2).id;
        EventsCommentActivity screen = openComments(aid);
        // No comment exists for this event, so the empty view is what openComments waited for.
        assertTrue(screen.findViewById(R.id.ll_empty).isShown());
        screen.findViewById(R.id.btn_comment).performClick();
        // While logged out, the comment button opens the login gate instead of the editor.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogLoginActivity.class.getName(), login.getComponent().getClassName());

        Backend.signIn(screen, "j53-checks@example.com");
        // The sign-in's effects are posted to the main looper and are drained before the editor is
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog editor = openEditor(screen);
        EditText content = editor.findViewById(R.id.et_content);
        content.setText("   ");
        editor.findViewById(R.id.tv_save).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isShowing());

        // A char array starts as 500 NUL characters; replacing them yields 500 x characters.
        content.setText(new String(new char[500]).replace('\0', 'x'));
        content.setSelection(500);
        content.getText().insert(500, "y"); // types a 501st character
        // The editor drops the inserted 501st character, so the length stays at the 500 limit.
        assertEquals(500, content.getText().length());
        assertEquals("500/500", ((TextView) editor.findViewById(R.id.tv_number)).getText().toString());
        // Neither the blank nor the overlong attempt stored a comment for this event.
        assertTrue(state.comments().stream().noneMatch(c -> c.aid == aid));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife re-enable taps for the next test
    }

    private static Dialog openEditor(EventsCommentActivity screen) {
        screen.findViewById(R.id.btn_comment).performClick();
        // The editor is a dialog, so the latest shown dialog right after the tap is the editor.
        return ShadowDialog.getLatestDialog();
    }

    /** Event details → 活动评论, as the user reaches the list. */
    private static EventsCommentActivity openComments(int aid) {
        // Navigates through the ARouter path with the event id, and Backend.startNext picks up the
        // screen this starts.
        ARouter.getInstance().build("/public/eventsdetails").withInt("aid", aid).navigation();
        EventsDetailsActivity details = Backend.startNext();
        // The details load asynchronously, and the comment link is tapped only after the title has
        // text.
        Backend.await("the event", () -> ((TextView) details.findViewById(R.id.tv_content_title)).getText().length() > 0);
        details.findViewById(R.id.tv_comment).performClick();
        EventsCommentActivity screen = Backend.startNext();
        View root = screen.getWindow().getDecorView();
        // Either outcome ends the wait, so the helper serves events that have comments as well as
        // events that have none.
        Backend.await("the comments", () -> screen.findViewById(R.id.ll_empty).isShown() || !texts(root, R.id.tv_content).isEmpty());
        return screen;
    }
}
