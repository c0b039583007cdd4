/*
 * Covers the 我的评论 screen reached from MainActivity's fourth tab. It checks listing and deleting
 * the logged-in user's comments, tapping a row to open its target, a delete the server refuses,
 * and the empty view with paging. Each test logs in a fresh user, seeds comments through the
 * shared StubState field, then opens the screen through openMyComments. That helper waits until
 * rows or the empty view appear. Comments seeded after the screen opens are seen only after a
 * refresh, as the paging test does.
 */
package com.dorrarix.liandu.mvp.ui.activity;

import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.stub.server.StubState;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    /**
     * Taken from the stub server once per test instance; comments added through it show up when
     * the screen next loads.
     */
    private final StubState state = Backend.server().state();

    @Test
    public void myCommentsListAndDelete() {
        int me = Backend.logIn("j36-delete@example.com");
        state.addComment(me, 102, 0, "j36 first");
        // second is the newer comment, so it is listed first and is the row whose delete icon is
        // clicked below.
        StubState.Comment second = state.addComment(me, 103, 0, "j36 second");

        CommentActivity screen = openMyComments();
        assertEquals("我的评论", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("[j36 second, j36 first]", texts(screen.getWindow().getDecorView(), R.id.tv_content).toString());

        Backend.shown(screen.getWindow().getDecorView(), R.id.iv_del).get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除此评论？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_affirm).performClick();
        Backend.await("the delete", () -> texts(screen.getWindow().getDecorView(), R.id.tv_content).size() == 1);
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast());
        // Checked by comment id, because the remaining row's text alone would not prove which
        // comment the server removed.
        assertFalse(state.comments().stream().anyMatch(c -> c.commentId == second.commentId));
    }

    @Test
    public void tapOpensTheEventOfAnEventCommentAndTheArticleOfAnArticleComment() {
        int me = Backend.logIn("j36-open@example.com");
        // The third argument, 1, comes back below as the event screen's "aid" extra; the article
        // comment is added later, so it is row 0.
        state.addComment(me, 0, 1, "j36 on event");
        state.addComment(me, 104, 0, "j36 on article");
        CommentActivity screen = openMyComments();

        Backend.shown(screen.getWindow().getDecorView(), R.id.ll_new).get(0).performClick();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(104, article.getIntExtra("EXTRA_MEDIAID", 0));

        Backend.shown(screen.getWindow().getDecorView(), R.id.ll_new).get(1).performClick();
        Intent event = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EventsDetailsActivity.class.getName(), event.getComponent().getClassName());
        assertEquals(1, event.getIntExtra("aid", 0));
    }

    @Test
    public void deleteRefusedByTheServerKeepsTheRowAndShowsItsMessage() {
        int me = Backend.logIn("j36-refused@example.com");
        StubState.Comment gone = state.addComment(me, 105, 0, "j36 already gone");
        CommentActivity screen = openMyComments();
        // Removed from the stub after the screen loaded, so the row is still shown while the
        // server no longer has the comment and the delete gets the server's refusal.
        state.removeComment(gone.commentId);

        Backend.shown(screen.getWindow().getDecorView(), R.id.iv_del).get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm).performClick();
        Backend.await("the refusal", () -> "评论不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused delete leaves the row in the list.
        assertEquals("[j36 already gone]", texts(screen.getWindow().getDecorView(), R.id.tv_content).toString());
    }

    @Test
    public void emptyListShowsTheEmptyViewAndPagingStopsAtTheLastPage() {
        int me = Backend.logIn("j36-pages@example.com");
        CommentActivity screen = openMyComments();
        assertTrue(screen.findViewById(R.id.ll_empty).isShown());

        // Eleven comments make one full page of ten plus one on a second page; the adapter counts
        // of 12 and 13 below hold two items besides the comments.
        for (int i = 1; i <= 11; i++) {
            state.addComment(me, 106, 0, "j36 page " + i);
        }
        XRecyclerView list = screen.findViewById(R.id.list);
        // The screen opened empty, so a refresh is needed to load the newly seeded comments.
        list.refresh();
        Backend.await("page 1", () -> ((RecyclerView.Adapter<?>) list.getAdapter()).getItemCount() == 12);
        list.smoothScrollToPosition(11);
        Backend.await("page 2", () -> {
            // Advancing the main looper clock 100 ms on each poll lets the smooth scroll and the
            // load-more request run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 13;
        });
        // Once the last page is loaded, the default footer's first child shows "没有更多了".
        assertEquals("没有更多了", ((TextView) list.getDefaultFootView().getChildAt(0)).getText().toString());
    }

    /** "我的" tab → 我的评论; waits for the first rows or the empty view. */
    private static CommentActivity openMyComments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_navigation)).getChildAt(3).performClick();
        main.findViewById(R.id.ll_comment).performClick();
        CommentActivity screen = Backend.startNext();
        View root = screen.getWindow().getDecorView();
        // Either condition ends the wait, so callers must check for themselves which one they got.
        Backend.await("my comments", () -> !texts(root, R.id.tv_content).isEmpty() || screen.findViewById(R.id.ll_empty).isShown());
        return screen;
    }
}
