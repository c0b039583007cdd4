/*
 * A Robolectric test drives the 政策 category feed of the main screen. It first adds an article on
 * the same day as article 123, with one comment on it. It then opens the category, waits for four
 * rows and checks the titles, the day headers, the comment footer and where taps on a row and a
 * footer lead. policyList and findText search the live view tree and count only shown views, since
 * more than one view with id list can be present.
 */
package com.dorrarix.liandu.mvp.ui.fragment;

import static com.dorrarix.liandu.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorrarix.liandu.Backend;
import com.dorrarix.liandu.R;
import com.dorrarix.liandu.mvp.ui.activity.CommentListActivity;
import com.dorrarix.liandu.mvp.ui.activity.DetailsActivity;
import com.dorrarix.liandu.mvp.ui.activity.MainActivity;
import com.dorrarix.liandu.stub.server.StubState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The 2000dp-tall screen gives the list room to lay out all four rows at once, which the wait for
 * four titles relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PolicyFragmentTest {

    @Test
    public void policyTabShowsTheFeedGroupedByDay() {
        StubState state = Backend.server().state();
        StubState.Article sameDay = state.addArticle(5, 5, "j42 same day");
        // One less than article 123's createdAt makes the new article sort right after 123 and
        // share its day. That is why four rows carry only three date headers.
        sameDay.createdAt = state.article(123).createdAt - 1;
        // This single comment is the one the footer list below expects, as 政策解读（1）, on the new
        // article's row.
        state.addComment(5, sameDay.id, 0, "j42 解读");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.fl_main_content);
        // The category tabs come from the server, so the click waits until a shown 政策 label
        // exists.
        Backend.await("the category tabs", () -> findText(home, "政策") != null);
        findText(home, "政策").performClick();

        // policyList is null until a list with date headers is shown, so the null check has to
        // come before the titles are counted.
        Backend.await("the policy feed", () -> policyList(home) != null && texts(policyList(home), R.id.tv_title).size() == 4);
        View list = policyList(home);
        assertEquals("[关于虚拟货币交易风险的提示, j42 same day, 区块链信息服务备案清单更新, 多地出台区块链产业扶持政策]",
                texts(list, R.id.tv_title).toString());
        assertEquals("one date header per day", 3, texts(list, R.id.tv_MM_dd).size());
        assertEquals("[政策解读（1）]", texts(list, R.id.tv_comment).toString());

        // The first row is article 123, the newest, and its tap must pass that id in
        // EXTRA_MEDIAID.
        Backend.shown(list, R.id.ll_item).get(0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(123, details.getIntExtra("EXTRA_MEDIAID", 0));
        // Only the same-day article has a comment, so the first shown footer is on its row, and
        // the comment list must open for sameDay.id.
        Backend.shown(list, R.id.ll_foot).get(0).performClick();
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(sameDay.id, comments.getIntExtra("EXTRA_MEDIAID", 0));
    }

    /** The shown list holding policy rows (they alone have a tv_MM_dd). */
    private static View policyList(View root) {
        // Goes through the shown views with id list in the order Backend.shown gives them, and
        // returns the first one holding a shown date header. Returns null while none has one yet.
        for (View v : Backend.shown(root, R.id.list)) {
            if (!Backend.shown(v, R.id.tv_MM_dd).isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Depth-first search: a TextView matches only on exact text and only while shown, so
        // labels on hidden pages are passed over. Groups are searched child by child, and the
        // first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
